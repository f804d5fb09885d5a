package app.data.battery

/** The step group of a cache page, also known under this name. */
typealias AdError2 = StepGroup
