package app.cache.entry

import java.math.BigDecimal

data class Payment(
    val id: String,
    val amount: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val channel: String,
    val status: String,
    val note: String,
) {
    /** The record's day key (the value [currency] holds). */
    val currency2: String
        get() = currency

    companion object {
        /** Builds a record from the names the entry form uses. */
        operator fun invoke(
            type: String,
            amount: BigDecimal,
            timestamp: Long,
            date: String,
            time: String,
            dayOfWeek: String,
            dateNumber: String,
        ): Payment = Payment(
            id = type,
            amount = amount,
            timestamp = timestamp,
            currency = date,
            channel = time,
            status = dayOfWeek,
            note = dateNumber,
        )
    }
}
