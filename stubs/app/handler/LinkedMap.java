// Stand-in for Gson: LinkedTreeMap (obfuscated app.handler.LinkedMap); only an unreached merged kind builds it.
package app.handler;

import java.util.LinkedHashMap;

public final class LinkedMap extends LinkedHashMap {
    /**
     * This stub ignores allowNullValues and keeps null values, unlike Gson's LinkedTreeMap, which
     * rejects them when the flag is false.
     */
    public LinkedMap(boolean allowNullValues) {
    }
}
