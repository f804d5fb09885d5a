package app.databinding.startup

import android.app.Application

/** A module's start-up step, registered as a DRouter service and run once with the Application. */
interface Initializer {
    fun init(application: Application)
}
