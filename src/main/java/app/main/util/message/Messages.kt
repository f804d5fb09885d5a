package app.main.util.message

import android.widget.Toast
import app.router.global.GlobalState

/** Shows this text as a short toast; null or empty text shows nothing. */
fun String?.showMessage() {
    if (this.isNullOrEmpty()) return
    Toast.makeText(GlobalState.app, this, Toast.LENGTH_SHORT).show()
}
