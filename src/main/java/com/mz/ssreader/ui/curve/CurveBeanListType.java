package com.mz.ssreader.ui.curve;

import com.mz.ssreader.bean.CurveBean;

import reflect.TypeReference;

import java.util.List;

/**
 * Subclass that keeps the List<CurveBean> type argument readable at runtime for JsonMapper.
 */
class CurveBeanListType extends TypeReference<List<CurveBean>> {
    public CurveBeanListType() {
    }
}
