// Stand-in for OkHttp: ResponseBody.BomAwareReader (obfuscated q8.c0_2): a reader over a body source in a charset.
package q8;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import d9.j_2;

public final class c0_2 extends Reader {
    private final Reader delegate;

    public c0_2(j_2 source, Charset charset) {
        this.delegate = new InputStreamReader(source.inputStream(), charset);
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        return delegate.read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
