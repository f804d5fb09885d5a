package app.main.core.category

/** The log category of the main module. */
object LogCategory
