/*
 * Immutable holder of one self-check outcome, set once in the constructor. The two lists are raw
 * List types, so only the code that builds them fixes their element types.
 */
package model;

import java.util.List;

/**
 * Self-check outcome of one strip from the named device and product type: per T line the corrected
 * ratio (near 1.0 when the reader is fine) and the line value it was computed from.
 */
public final class SelfCheckResult {
    public final String name;
    public final int resultCode;
    public final int count;
    public final List rluValues;
    public final List referenceValues;

    public SelfCheckResult(String name, int resultCode, int count, List rluValues, List referenceValues) {
        this.name = name;
        this.resultCode = resultCode;
        this.count = count;
        this.rluValues = rluValues;
        this.referenceValues = referenceValues;
    }
}
