// Stand-in for HMS Network Kit's embedded OkHttp: EventListener (obfuscated g7_2; b_2 = Factory, a = the factory's listener for a call).
package com.huawei.hms.network.embedded;

public class g7_2 {
    public static g7_2 a(g7_2 listener, t6_2 call) {
        return listener;
    }

    public interface b_2 {
        g7_2 create(t6_2 call);
    }
}
