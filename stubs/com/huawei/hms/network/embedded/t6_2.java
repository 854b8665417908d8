// Stand-in for HMS Network Kit's embedded OkHttp: Call (obfuscated t6_2).
package com.huawei.hms.network.embedded;

public class t6_2 {
}
