package app.environment

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

class LocationSettings {

    @oooO0000("local")
    var localSource = LocalSource()
    @oooO0000("nearest")
    var nearestSource = NearestSource()

    class LocalSource {
        @oooO0000("intensity")
        var intensity = 0F
        @oooO0000("status")
        var status = ""
        @oooO0000("datasource")
        var datasource = ""
    }

    class NearestSource {
        @oooO0000("status")
        var status = ""
        @oooO0000("distance")
        var distance = 0F
        @oooO0000("intensity")
        var intensity = 0F
    }

}
