// Stand-in for HMS Network Kit's embedded OkHttp: Response (obfuscated t7_2).
package com.huawei.hms.network.embedded;

public class t7_2 {
}
