/*
 * Retrofit GET to a caller-given URL, streaming the unbuffered ResponseBody through an RxJava
 * Observable.
 */
package app.net.download;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
