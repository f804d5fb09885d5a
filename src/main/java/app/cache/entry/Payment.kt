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
)
