package app.cache.pages

/** A task page of the cache flow: the same base as [CacheItem]. */
typealias ActionItem = CacheItem
