// Stand-in for OkHttp: OkHttpClient.Builder (obfuscated q8.v_2; c interceptors, d network interceptors (okhttp3.Interceptor), u call / v connect / w read / x write timeout and y ping interval in ms; the other fields are carried over unread).
package q8;

import java.util.ArrayList;

public final class v_2 {
    /**
     * All the Object fields start null; OkHttp's builder starts with a dispatcher, connection pool
     * and other defaults.
     */
    public Object a;
    public Object b;
    public final ArrayList c = new ArrayList();
    public final ArrayList d = new ArrayList();
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public int u = 0;
    public int v = 10000;
    public int w = 10000;
    public int x = 10000;
    public int y = 0;
    public Object z;
}
