package app.environment

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

class DateTimeRecord : Item() {

    @oooO0000("datetime")
    var datetime = ""

}
