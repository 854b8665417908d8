// Stand-in for Gson: Gson (obfuscated y4.k_2), handing on to com.google.gson.Gson.
package y4;

import com.google.gson.Gson;

public final class k_2 {
    private final Gson gson = new Gson();

    /** fromJson with a type token; null for null or empty text. */
    public Object a(String json, f5.a_2 typeToken) {
        return gson.fromJson(json, typeToken.type);
    }

    /** toJson. */
    public String d(Object value) {
        return gson.toJson(value);
    }
}
