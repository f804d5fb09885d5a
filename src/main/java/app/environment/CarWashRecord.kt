package app.environment

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

/**
 * 洗车指数
 */
class CarWashRecord: HealthProfile.CarWashItem() {

    @oooO0000("date")
    var date = ""

}
