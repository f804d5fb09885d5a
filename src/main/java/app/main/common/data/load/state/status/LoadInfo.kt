package app.main.common.data.load.state.status

import app.request.config.RequestConfig

/** The config a named page loads before it launches (the same thing as [RequestConfig]). */
typealias LoadInfo = RequestConfig
