// Stand-in for HMS Network Kit internals: a posted task (obfuscated ua).
package com.huawei.hms.network.embedded;

public class ua {
    public static void a(ua task) {
    }
}
