package app.weather.feature.forecast.data.remote.model

/** A weather record: the record model of app.book.parse. */
typealias RecordModel = app.book.parse.WeatherRecord
