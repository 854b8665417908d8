/*
 * Declares a single streaming GET whose target URL is supplied whole by the caller.
 */
package api;

import app.net.HttpResponseBody;

import a7.e_2;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file; the body is handed on unread so it can be streamed to disk.
 */
public interface DownloadApi {
    @Streaming
    @GET
    e_2<HttpResponseBody> download(@Url String url);
}
