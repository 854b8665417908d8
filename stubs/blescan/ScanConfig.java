// Stand-in for FastBle: BleScanRuleConfig.
package blescan;

public class ScanConfig {
    /** Scan duration in ms; 0 or less scans until cancelled. */
    public long scanTimeout = 10000L;
}
