/*
 * Gives Gson the full List<String> type, which a plain class literal loses.
 */
package com.mz.ssreader.ui.setting;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class OperatorListTypeToken extends TypeToken<List<String>> {
    public OperatorListTypeToken() {}
}
