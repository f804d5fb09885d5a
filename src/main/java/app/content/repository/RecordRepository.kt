package app.content.repository

import app.weather.feature.forecast.data.remote.model.RecordModel
import io.reactivex.rxjava3.core.Flowable

/** The weather records the app keeps. Nothing in the tree writes one, so the stream is empty. */
object RecordRepository {

    fun observeRecords(): Flowable<RecordModel> = Flowable.empty()
}
