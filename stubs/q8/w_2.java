// Stand-in for OkHttp: OkHttpClient (obfuscated q8.w_2; fields b..A mirror the builder's a..z, n_2 its m), handing on to okhttp3.OkHttpClient.
package q8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class w_2 {
    public final Object b;
    public final Object c;
    public final List d;
    public final List e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n_2;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    public final int v;
    public final int w;
    public final int x;
    public final int y;
    public final int z;
    public final Object A;

    public final okhttp3.OkHttpClient delegate;

    public w_2(v_2 builder) {
        b = builder.a;
        c = builder.b;
        d = Collections.unmodifiableList(new ArrayList(builder.c));
        e = Collections.unmodifiableList(new ArrayList(builder.d));
        f = builder.e;
        g = builder.f;
        h = builder.g;
        i = builder.h;
        j = builder.i;
        k = builder.j;
        l = builder.k;
        m = builder.l;
        n_2 = builder.m;
        o = builder.n;
        p = builder.o;
        q = builder.p;
        r = builder.q;
        s = builder.r;
        t = builder.s;
        u = builder.t;
        v = builder.u;
        w = builder.v;
        x = builder.w;
        y = builder.x;
        z = builder.y;
        A = builder.z;

        // Only the interceptors and the five timeouts reach the okhttp3 client built here; every
        // other builder value is kept only in the fields above, and the delegate uses OkHttp's
        // defaults for those settings.
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();
        for (Object interceptor : d) {
            real.addInterceptor((okhttp3.Interceptor) interceptor);
        }
        for (Object interceptor : e) {
            real.addNetworkInterceptor((okhttp3.Interceptor) interceptor);
        }
        real.callTimeout(v, TimeUnit.MILLISECONDS)
                .connectTimeout(w, TimeUnit.MILLISECONDS)
                .readTimeout(x, TimeUnit.MILLISECONDS)
                .writeTimeout(y, TimeUnit.MILLISECONDS)
                .pingInterval(z, TimeUnit.MILLISECONDS);
        delegate = real.build();
    }
}
