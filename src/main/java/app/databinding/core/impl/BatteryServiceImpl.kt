package app.databinding.core.impl

import app.databinding.core.api.BatteryService
import app.router.privacy.provider.PrivacyProviderApi
import app.service.common.codec.ByteStringDecoder
import com.didi.drouter.annotation.Service

/**
 * Registered with FentaVia under ByteStringDecoder; cache = 2 selects FentaVia's instance caching
 * mode.
 */
@Service(function = [ByteStringDecoder::class], cache = 2)
class BatteryServiceImpl : BatteryService, PrivacyProviderApi
