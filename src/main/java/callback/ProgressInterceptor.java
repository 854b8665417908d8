package callback;

import java.io.IOException;

import androidx.activity.d_2;

import app.export.MainHandler;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import update.ProgressUpdate;
import update.UpdateCallback;

/**
 * Network interceptor of the update download: counts the bytes of the response body as they are
 * read and posts each new whole percentage to the listener on the main thread.
 */
public final class ProgressInterceptor implements Interceptor {
    public final UpdateCallback listener;

    public ProgressInterceptor(int kind, UpdateCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    private final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read = 0L;
                    private int percent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        long total = contentLength();
                        if (count != -1L) {
                            read += count;
                        }
                        // Without a known length there is no percentage to report.
                        if (total > 0L) {
                            int now = (int) (read * 100L / total);
                            if (now != percent) {
                                percent = now;
                                MainHandler.mainHandler.post(new d_2(7, new ProgressUpdate(ProgressInterceptor.this, now)));
                            }
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
