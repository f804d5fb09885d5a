package app.environment

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

class HealthProfile {

    @oooO0000("ultraviolet")
    var ultraviolet = UltravioletItem()
    @oooO0000("comfort")
    var comfort = ComfortItem()
    @oooO0000("carWashing")
    var carWash = CarWashItem()
    @oooO0000("dressing")
    var dressing = DressingItem()
    @oooO0000("coldRisk")
    var coldRisk = ColdRiskItem()

    open class ColdRiskItem {
        @oooO0000("index")
        var index = 0
        @oooO0000("desc")
        var desc: String? = null
    }

    open class DressingItem {
        @oooO0000("index")
        var index = 0
        @oooO0000("desc")
        var desc: String? = null
    }

    open class CarWashItem {
        @oooO0000("index")
        var index = 0
        @oooO0000("desc")
        var desc: String? = null
    }

    open class ComfortItem {
        @oooO0000("index")
        var index = 0
        @oooO0000("desc")
        var desc = ""
    }

    open class UltravioletItem {
        @oooO0000("index")
        var index = 0
        @oooO0000("desc")
        var desc: String? = null
    }

}
