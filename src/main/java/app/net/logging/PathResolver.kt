/*
 * Joins a caller-supplied prefix with basePath and caches the last result, keyed by the prefix's
 * hash code.
 */
package app.net.logging

class PathResolver(val basePath: String, val fileName: String) {
    private var lastKeyHash: Int = 0
    private var resolvedPath: String = basePath

    // Reuses the last joined path while the requested prefix has the same hash.
    fun resolve(path: String): String {
        return path.hashCode().let { currentKeyHash ->
            if (currentKeyHash == lastKeyHash) {
                resolvedPath
            } else {
                synchronized(this) {
                    // Adds a slash only when it is missing: for basePath b, "api/" and "api" both
                    // give "api/b".
                    path.let { currentPath -> if (currentPath.endsWith('/')) currentPath + basePath else "$currentPath/$basePath" }
                        .also {
                            resolvedPath = it
                            lastKeyHash = currentKeyHash
                        }
                }
            }
        }
    }
}
