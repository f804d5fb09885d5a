/*
 * Holds a global debug flag and the Application, which must be set before it is first read.
 */
package app.router.global

import android.app.Application

object GlobalState {
    @JvmField
    var DEBUG = false
    lateinit var app:Application
}
