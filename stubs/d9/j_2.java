// Stand-in for Okio: BufferedSource (obfuscated d9.j_2), handing on to okio.BufferedSource.
package d9;

import java.io.InputStream;

public final class j_2 {
    public final okio.BufferedSource delegate;

    public j_2(okio.BufferedSource delegate) {
        this.delegate = delegate;
    }

    public InputStream inputStream() {
        return delegate.inputStream();
    }
}
