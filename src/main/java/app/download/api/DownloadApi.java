/*
 * Retrofit interface that fetches a file from a full URL, with a buffered and a streaming variant.
 */
package app.download.api;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    @GET
    Deferred<ResponseBody> downloadFile(@Url String fileUrl);

    @GET
    @Streaming
    Deferred<ResponseBody> downloadFileStreaming(@Url String fileUrl);
}
