package app.book.parse

import app.weather.core.model.ListModel

/** The daily forecast: the answer and one [WeatherInfo] a day. */
class DialogHelper : CachedBundle<ListModel>()
