// Stand-in for OkHttp: MediaType (obfuscated q8.s_2; a(default) = charset), handing on to okhttp3.MediaType.
package q8;

import java.nio.charset.Charset;

public final class s_2 {
    public final okhttp3.MediaType delegate;

    public s_2(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    public Charset a(Charset defaultValue) {
        return delegate.charset(defaultValue);
    }
}
