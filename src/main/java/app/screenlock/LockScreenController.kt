package app.screenlock

import android.app.Application
import app.service.UsageService

/** The usage service of the lock-screen pages, bound to the application. */
class LockScreenController(val application: Application) : UsageService
