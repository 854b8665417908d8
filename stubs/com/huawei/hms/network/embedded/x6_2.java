// Stand-in for HMS Network Kit's embedded OkHttp: CipherSuite name order (obfuscated x6_2; a compares names after the "TLS_"/"SSL_" prefix).
package com.huawei.hms.network.embedded;

public final class x6_2 {
    public static int a(String first, String second) {
        int limit = Math.min(first.length(), second.length());
        for (int index = 4; index < limit; index++) {
            char a = first.charAt(index);
            char b = second.charAt(index);
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(first.length(), second.length());
    }
}
