package app.databinding.core.impl

import app.databinding.core.api.BatteryDataSource
import app.service.common.codec.ByteStringDecoder
import com.didi.drouter.annotation.Service

/**
 * Registered with FentaVia under ByteStringDecoder; cache = 2 selects FentaVia's instance caching
 * mode.
 */
@Service(function = [ByteStringDecoder::class], cache = 2)
class BatteryDataSourceImpl : BatteryDataSource
