package app.content.repository

/** The minutely forecast of a weather answer, as the repository names it. */
typealias UserModel = app.weather.core.data.remote.model.forecast.MinutelyItem
