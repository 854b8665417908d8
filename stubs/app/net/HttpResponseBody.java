// Stand-in for OkHttp: ResponseBody (obfuscated q8.e0_2), handing on to okhttp3.ResponseBody.
package app.net;

import java.io.Closeable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HttpResponseBody implements Closeable {
    public final ResponseBody delegate;
    /** reader cached by a converter */
    public ResponseBody.BomAwareReader b;

    public HttpResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
    }

    public BufferedSource source() {
        return delegate.source();
    }

    /** content type, or null */
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
