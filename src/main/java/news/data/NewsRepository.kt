package news.data

import app.preferences2.PreferenceStore

/** The news page's channel: the one stored under the content setting's channel key, if any. */
class NewsRepository {
    fun fetchChannel(key: String): String? = PreferenceStore.getString2(key, "").ifEmpty { null }
}
