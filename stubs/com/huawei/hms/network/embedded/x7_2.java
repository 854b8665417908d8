// Stand-in for HMS Network Kit's embedded OkHttp: Interceptor.Chain (obfuscated x7_2).
package com.huawei.hms.network.embedded;

public class x7_2 {
}
