package model;

import java.util.List;

/**
 * Self-check outcome of one strip: per T line the corrected ratio (near 1.0 when the reader is
 * fine) and the line value it was computed from.
 */
public final class SelfCheckResult {
    public final int count;
    public final List rluValues;
    public final List referenceValues;

    public SelfCheckResult(int count, List rluValues, List referenceValues) {
        this.count = count;
        this.rluValues = rluValues;
        this.referenceValues = referenceValues;
    }
}
