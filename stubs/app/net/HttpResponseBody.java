// Stand-in for OkHttp: ResponseBody (obfuscated q8.e0_2), handing on to okhttp3.ResponseBody.
package app.net;

import java.io.Closeable;

import d9.j_2;
import q8.c0_2;
import q8.s_2;

public final class HttpResponseBody implements Closeable {
    public final okhttp3.ResponseBody delegate;
    /** reader cached by a converter */
    public c0_2 b;

    public HttpResponseBody(okhttp3.ResponseBody delegate) {
        this.delegate = delegate;
    }

    public j_2 source() {
        return new j_2(delegate.source());
    }

    /** content type, or null */
    public s_2 t() {
        okhttp3.MediaType type = delegate.contentType();
        return type == null ? null : new s_2(type);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
