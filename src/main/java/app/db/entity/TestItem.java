/*
 * Holds one test line's identity, limits and outcome; rid and did link it to its saved record and
 * row.
 */
package app.db.entity;

/**
 * One row of the `result_detail` table, and one test item (test line) of the check screen. name is
 * the item_name column, sample the sample_name column (the sample code), sampleName the unit
 * column, limitLow and limitHigh the curve_range_max and curve_range_min columns, value the rlu
 * column. result is -1 until the item is graded.
 */
public class TestItem {
    public String name;
    public String sample;
    public String sampleName;
    public float limitLow;
    public float limitHigh;
    public int result = -1;
    /**
     * Starts at -1 until a reading is stored.
     */
    public float value = -1.0F;
    public long rid;
    public long did;
    /**
     * tid, startTime and endTime are not among the columns attachSamples reads, so items loaded
     * there keep 0 in them.
     */
    public int tid;
    public long startTime;
    public long endTime;

    public TestItem(String name) {
        // Builds an item with only a name: empty sample texts and both limits at 0.
        this(name, "", "", 0.0F, 0.0F);
    }

    public TestItem(String name, String sample, String sampleName, float limitLow, float limitHigh) {
        this.name = name;
        this.sample = sample;
        this.sampleName = sampleName;
        this.limitLow = limitLow;
        this.limitHigh = limitHigh;
    }
}
