package app.request.config

data class TabSpec(
    val label: String,
    val type: String,
    val value: String,
)
