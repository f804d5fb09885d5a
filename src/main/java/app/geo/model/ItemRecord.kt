package app.geo.model

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

data class ItemRecord(
    @oooO0000("direction")
    val direction: Any?,
    @oooO0000("distance")
    val distance: Any?,
    @oooO0000("location")
    val location: Any?,
    @oooO0000("number")
    val number: Any?,
    @oooO0000("street")
    val street: Any?,
)
