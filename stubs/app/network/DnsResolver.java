// Stand-in for HMS Network Kit's embedded OkHttp: Dns.SYSTEM lookup.
package app.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public final class DnsResolver {
    private DnsResolver() {
    }

    public static List resolve(String hostname) {
        try {
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (UnknownHostException e) {
            // Unchecked here; OkHttp throws UnknownHostException itself.
            throw new RuntimeException(e);
        }
    }
}
