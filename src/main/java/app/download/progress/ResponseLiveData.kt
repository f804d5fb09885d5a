package app.download.progress

/**
 * Class: ResponseLiveData
 *
 * @description 响应数据封装
 *
 */
data class ResponseLiveData<T>(val code: Int, val msg: String? = null, val t: T? = null) {

  /**
   * Empty, but it lets extension functions be called as ResponseLiveData.name().
   */
  companion object
}
