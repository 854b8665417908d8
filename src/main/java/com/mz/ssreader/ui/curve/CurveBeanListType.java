/*
 * Gives Gson the full generic type List<CurveBean> so that it can parse a JSON array of curves.
 */
package com.mz.ssreader.ui.curve;

import com.google.gson.reflect.TypeToken;
import com.mz.ssreader.bean.CurveBean;

import java.util.List;

class CurveBeanListType extends TypeToken<List<CurveBean>> {
    public CurveBeanListType() {
    }
}
