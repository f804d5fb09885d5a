package app.log.module

import app.log.TaggedLogger

/** The tagged logger of the app modules. */
object ModuleLogger : TaggedLogger()
