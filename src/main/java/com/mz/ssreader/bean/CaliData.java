/*
 * Holds calibration settings for one product type. The settings are the count TNo, several
 * six-entry string groups (coefficients, H, Low, n and nH values, each ordered C, T1 to T5) and
 * integer positions, spacings and thresholds. Each group getter parses its six strings into floats
 * and puts 1 in place of any string that is null or not a number. It then trims the list to TNo +
 * 1 entries, so TNo decides how many T entries follow the C entry.
 */
package com.mz.ssreader.bean;

import java.util.ArrayList;
import java.util.List;

public class CaliData {
    /**
     * ProType and TNo have no setters; the two-argument constructor is the only shown place that
     * sets them.
     */
    private int ProType;
    private int TNo;

    private String CCoef;
    private String T1Coef;
    private String T2Coef;
    private String T3Coef;
    private String T4Coef;
    private String T5Coef;

    private int CPos;
    private int CTSpa;
    private int TTSpa;

    private int Threshold;

    private String HC;
    private String H1;
    private String H2;
    private String H3;
    private String H4;
    private String H5;
    private String LowC;
    private String LowT1;
    private String LowT2;
    private String LowT3;
    private String LowT4;
    private String LowT5;
    private String nHC;
    private String nH1;
    private String nH2;
    private String nH3;
    private String nH4;
    private String nH5;

    private int BaseValue;

    private int LowBaseValue;

    private int nBaseValue;

    private String BaseValley;

    private String nC;
    private String nT1;
    private String nT2;
    private String nT3;
    private String nT4;
    private String nT5;

    private int ValleyWh;


    /**
     * With this constructor every int starts at 0 and every string is null, so each group getter
     * returns the single value [1.0].
     */
    public CaliData() {
    }

    public CaliData(int type, int tNo) {
        this.ProType = type;
        this.TNo = tNo;
    }

    public final int getProType() {
        return ProType;
    }

    public final int getTNo() {
        return TNo;
    }

    public final int getCPos() {
        return CPos;
    }

    public final void setCPos(int CPos) {
        this.CPos = CPos;
    }

    public final int getCTSpa() {
        return CTSpa;
    }

    public final void setCTSpa(int CTSpa) {
        this.CTSpa = CTSpa;
    }

    public final int getTTSpa() {
        return TTSpa;
    }

    public final void setTTSpa(int TTSpa) {
        this.TTSpa = TTSpa;
    }

    public final int getThreshold() {
        return Threshold;
    }

    public final void setThreshold(int Threshold) {
        this.Threshold = Threshold;
    }

    public final int getBaseValue() {
        return BaseValue;
    }

    public final int getLowBaseValue() {
        return LowBaseValue;
    }

    public final int getNBaseValue() {
        return nBaseValue;
    }

    public final String getBaseValley() {
        return BaseValley;
    }

    public final int getValleyWh() {
        return ValleyWh;
    }

    /**
     * Example: CCoef "0.95", T1Coef "abc", the rest null and TNo 1 give [0.95, 1.0]. Since the
     * trim keeps TNo + 1 of six values, TNo must lie between -1 and 5. A TNo of -1 gives an empty
     * list, and any value outside that range makes subList throw.
     */
    public final List<Float> getCoefList() {
        List<Float> result = new ArrayList<>();

        String[] originList = new String[]{CCoef, T1Coef, T2Coef, T3Coef, T4Coef, T5Coef};
        for (String asStr : originList) {
            float asFloat;
            try {
                // A null string throws NullPointerException and unparsable text throws
                // NumberFormatException; the catch turns both into 1.
                asFloat = Float.parseFloat(asStr);
            } catch (Exception e) {
                asFloat = 1;
            }
            result.add(asFloat);
        }
        // 删掉多余的值
        return result.subList(0, this.TNo + 1);
    }


    /**
     * Same parsing and trimming as getCoefList, over HC and H1 to H5.
     */
    public final List<Float> getHList() {
        List<Float> result = new ArrayList<>();

        String[] originList = new String[]{HC, H1, H2, H3, H4, H5};
        for (String asStr : originList) {
            float asFloat;
            try {
                asFloat = Float.parseFloat(asStr);
            } catch (Exception e) {
                asFloat = 1;
            }
            result.add(asFloat);
        }
        // 删掉多余的值
        return result.subList(0, this.TNo + 1);
    }


    /**
     * Same as getCoefList, over LowC and LowT1 to LowT5.
     */
    public final List<Float> getLowList() {
        List<Float> result = new ArrayList<>();

        String[] originList = new String[]{LowC, LowT1, LowT2, LowT3, LowT4, LowT5};
        for (String asStr : originList) {
            float asFloat;
            try {
                asFloat = Float.parseFloat(asStr);
            } catch (Exception e) {
                asFloat = 1;
            }
            result.add(asFloat);
        }
        // 删掉多余的值
        return result.subList(0, this.TNo + 1);
    }


    /**
     * Same as getCoefList, over nC and nT1 to nT5.
     */
    public final List<Float> getNList() {
        List<Float> result = new ArrayList<>();

        String[] originList = new String[]{nC, nT1, nT2, nT3, nT4, nT5};
        for (String asStr : originList) {
            float asFloat;
            try {
                asFloat = Float.parseFloat(asStr);
            } catch (Exception e) {
                asFloat = 1;
            }
            result.add(asFloat);
        }
        // 删掉多余的值
        return result.subList(0, this.TNo + 1);
    }

    /**
     * Same as getCoefList, over nHC and nH1 to nH5.
     */
    public final List<Float> getNHList() {
        List<Float> result = new ArrayList<>();

        String[] originList = new String[]{nHC, nH1, nH2, nH3, nH4, nH5};
        for (String asStr : originList) {
            float asFloat;
            try {
                asFloat = Float.parseFloat(asStr);
            } catch (Exception e) {
                asFloat = 1;
            }
            result.add(asFloat);
        }
        // 删掉多余的值
        return result.subList(0, this.TNo + 1);
    }

    @Override
    public final String toString() {
        // Prints only ProType and TNo; the calibration values are left out.
        return "CaliData{" +
                "ProType=" + ProType +
                ", TNo=" + TNo +
                '}';
    }
}
