package app.cache.entry

data class CacheKey(val revision: Int, val label: String)
