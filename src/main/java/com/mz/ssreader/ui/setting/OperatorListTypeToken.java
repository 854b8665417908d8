package com.mz.ssreader.ui.setting;

import java.util.List;

class OperatorListTypeToken extends f5.a_2<List<String>> {
    public OperatorListTypeToken() {}
}
