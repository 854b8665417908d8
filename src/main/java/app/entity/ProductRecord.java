/*
 * Pairs a record with its items and builds two newline-joined texts at construction. These texts
 * do not follow later changes to the items.
 */
package app.entity;

import app.db.entity.CheckRecord;
import app.db.entity.TestItem;
import app.export.AppUtils;

import java.util.List;

/**
 * A saved check with its items, as the records list shows it. samples and results are the items'
 * sample codes and result texts, one line per item.
 */
public class ProductRecord {
    public final CheckRecord record;
    public final List items;
    /**
     * selected is the only mutable field, and it plays no part in the texts.
     */
    public boolean selected;
    public final String samples;
    public final String results;

    public ProductRecord(CheckRecord record, List items) {
        this.record = record;
        this.items = items;
        StringBuilder sampleText = new StringBuilder();
        StringBuilder resultText = new StringBuilder();
        for (Object obj : items) {
            TestItem item = (TestItem) obj;
            // The separator goes before every item except the first, so two items give "a\nb" with
            // no trailing newline. Line n of both texts belongs to the same item.
            if (sampleText.length() > 0) {
                sampleText.append("\n");
                resultText.append("\n");
            }
            sampleText.append(item.sample);
            resultText.append(AppUtils.getResultText(item.result, false));
        }
        // An empty item list gives two empty strings.
        this.samples = sampleText.toString();
        this.results = resultText.toString();
    }
}
