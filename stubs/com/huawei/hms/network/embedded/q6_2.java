// Stand-in for HMS Network Kit's embedded OkHttp: Dns (obfuscated q6_2).
package com.huawei.hms.network.embedded;

import java.util.List;

public interface q6_2 {
    List lookup(String hostname);
}
