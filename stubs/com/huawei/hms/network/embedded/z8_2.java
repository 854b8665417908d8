// Stand-in for HMS Network Kit internals: a posted task (obfuscated z8_2).
package com.huawei.hms.network.embedded;

public class z8_2 {
    public static void a(z8_2 task) {
    }
}
