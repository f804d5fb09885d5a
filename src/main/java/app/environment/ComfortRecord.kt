package app.environment

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

class ComfortRecord: HealthProfile.ComfortItem() {

    @oooO0000("date")
    var date = ""

}
