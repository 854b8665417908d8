// Stand-in for HMS Network Kit's embedded OkHttp: Interceptor (obfuscated f7_2).
package com.huawei.hms.network.embedded;

public interface f7_2 {
    t7_2 b(x7_2 chain, v7_2 request);
}
