package com.mz.ssreader.bean;

/** One entry of the "samples" array of a scanned curve code. */
public class SampleBean {
    private int sampleNo;
    private String values;
    private String reference;
    private float name;
    private float unit;
    private String concentration;
    private int replicateCount;
    private int cutoff;
    private String range;

    public int getSampleNo() {
        return sampleNo;
    }

    public String getValues() {
        return values;
    }

    public String getReference() {
        return reference;
    }

    public float getName() {
        return name;
    }

    public float getUnit() {
        return unit;
    }

    public String getConcentration() {
        return concentration;
    }

    public int getReplicateCount() {
        return replicateCount;
    }

    public int getCutoff() {
        return cutoff;
    }

    public String getRange() {
        return range;
    }
}
