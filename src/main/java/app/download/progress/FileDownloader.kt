/*
 * Runs a file download tied to a LifecycleOwner. download() builds a new OkHttp client carrying a
 * progress interceptor and a Retrofit service, subscribes on the io scheduler and delivers results
 * on the main thread. Each subscription joins the shared disposables. The ON_DESTROY event calls
 * release(), which disposes them, clears shouldRetry, calls onClose on the listener field and then
 * clears that field. On completion, shouldRetry decides whether the same URL and listener are
 * fetched again or success is reported.
 */
package app.download.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.base3.arch.lifecycle.LifecycleObserverAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class: FileDownloader
 *
 * @description 文件下载器
 *
 */
class FileDownloader constructor(val lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {
  val disposables = CompositeDisposable()
  var shouldRetry = AtomicBoolean(false)
  var listener: DownloadListener2?= null

  init {
    /**
     * 初始化
     */
    lifecycleOwner.lifecycle.addObserver(LifecycleObserverAdapter(this))
  }

  fun release() {
    // A disposed CompositeDisposable also disposes anything added later, so subscriptions started
    // after release() are cancelled at once.
    disposables.dispose()
    shouldRetry.set(false)
    lifecycleOwner.lifecycle.removeObserver(LifecycleObserverAdapter(this))
    listener?.onClose()
    listener = null
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event === Lifecycle.Event.ON_DESTROY) release()
  }

  fun download(url: String, listener: DownloadListener2) {
    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS) //设置连接超时
      .writeTimeout(300, TimeUnit.SECONDS) // 设置写入超时
      .readTimeout(300, TimeUnit.SECONDS) // 设置读取数据超时
      .retryOnConnectionFailure(true)
    // Progress goes to the listener passed in here, not to the listener field.
    builder.addInterceptor(ProgressInterceptor(listener))

    val client = builder.build()

    val retrofit: Retrofit = Retrofit.Builder()
      .client(client)
      .baseUrl("https://files.host.example/")
      .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .addConverterFactory(GsonConverterFactory.create())
      .build()

    val service: DownloadService = retrofit.create(DownloadService::class.java)
    service.fetch(url)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<ResponseBody> {

        override fun onSubscribe(d: Disposable) {
          disposables.add(d)
        }

        override fun onNext(body: ResponseBody) {
          body.close()
        }

        override fun onError(ex: Throwable) {
          listener.onFailed(ex)
        }

        override fun onComplete() {
          // The flag is not reset here, so each completion fetches again for as long as it stays
          // true.
          if (shouldRetry.get()) {
            download(url, listener)
          } else {
            listener.onSuccess(true)
          }
        }
      })
  }
}
