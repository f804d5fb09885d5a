package app.animation.controller

/** The shared scan/animation view model, also known under this name. */
typealias ActivityViewModel = AnimationController
