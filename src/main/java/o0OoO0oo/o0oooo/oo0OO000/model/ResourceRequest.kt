package o0OoO0oo.o0oooo.oo0OO000.model

/** App info shown on the splash page: name, description, link and fallback link. */
data class ResourceRequest(
    var name: String? = null,
    var description: String? = null,
    var url: String? = null,
    var fallback: String? = null
)
