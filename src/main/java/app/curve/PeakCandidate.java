package app.curve;

/**
 * refinePoints compares leftSlope and rightSlope with angles in degrees, and counts flag 0.
 */
public final class PeakCandidate {
    public int index; // 备选点的下标  这个备选点不一定是最终的位置
    public int leftSlope;
    public int rightSlope;
    public int flag; // flag  标志
    public int start;
}
