/*
 * Saves a LoginDay as Gson JSON under one fixed key in the shared key-value store, which is
 * fetched lazily on the first save.
 */
package app.store2

import app.kv.KvStoreProxy
import com.google.gson.Gson

object LoginDayStore {
    val storeLazy = lazy {
        KvStoreProxy.sharedInstance.value
    }

    fun saveLoginDay(loginDay: LoginDay) {
        val json = Gson().toJson(loginDay)
        storeLazy.value.putString(KEY_LOGIN_DAY, json)
    }

    data class LoginDay(
        var time: Long,
        var day: Int
    )

    private const val KEY_LOGIN_DAY = "key_login_day"
}
