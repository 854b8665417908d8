// Stand-in for Retrofit 2: Retrofit.Builder (obfuscated f6.l_2; a = base URL, b = client, e() = build).
package f6;

import f9.u0_2;
import okhttp3.HttpUrl;
import q8.w_2;

public final class l_2 {
    public String a;
    public w_2 b;

    public l_2() {
    }

    public l_2(u0_2 retrofit) {
        this.a = retrofit.a.toString();
        this.b = retrofit.b;
    }

    public u0_2 e() {
        if (a == null) {
            throw new IllegalStateException("Base URL required.");
        }
        if (b == null) {
            b = new w_2(new q8.v_2());
        }
        // The base URL gets no trailing-slash check here, unlike Retrofit's baseUrl, which throws
        // when the path does not end in a slash.
        return new u0_2(HttpUrl.get(a), b);
    }
}
