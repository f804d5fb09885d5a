/*
 * Declares the Retrofit call that streams a file from an absolute URL as one raw response body.
 */
package app.download.progress

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Interface: DownloadService
 *
 * @description 下载接口
 *
 */
internal interface DownloadService {

  @Streaming
  @GET
  fun fetch(@Url url: String): Observable<ResponseBody>
}
