// Stand-in for HMS Network Kit's embedded OkHttp: Request (obfuscated v7_2).
package com.huawei.hms.network.embedded;

public class v7_2 {
}
