// Stand-in for HMS Network Kit's embedded OkHttp: an interceptor body (proceeds the chain).
package app.network;

import com.huawei.hms.network.embedded.t7_2;
import com.huawei.hms.network.embedded.v7_2;
import com.huawei.hms.network.embedded.x7_2;

public final class ChainHandler {
    private ChainHandler() {
    }

    public static t7_2 handle(x7_2 chain, v7_2 request) {
        // Always null, not the chain's response.
        return null;
    }
}
