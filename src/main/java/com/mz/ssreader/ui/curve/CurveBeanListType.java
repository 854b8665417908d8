package com.mz.ssreader.ui.curve;

import com.mz.ssreader.bean.CurveBean;

import java.util.List;

/**
 * Subclass that keeps the List<CurveBean> type argument readable at runtime for JsonMapper.
 */
class CurveBeanListType extends f5.a_2<List<CurveBean>> {
    public CurveBeanListType() {
    }
}
