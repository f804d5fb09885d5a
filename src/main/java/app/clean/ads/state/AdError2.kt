/*
 * Bundles a string key, millisecond timestamp, boolean flag and a consumer of boolean holders into
 * one value.
 */
package app.clean.ads.state

import app.clean.util.function.SingleConsumer
import app.lifecycle.rx.ValueHolder

/**
 * As a data class, its equality and copy cover all four fields, including the consumer.
 */
data class AdError2(
    val switchKey: String,
    val timestampMillis: Long,
    val enabledFlag: Boolean,
    val updatesConsumer: SingleConsumer<ValueHolder<Boolean>>,
)
