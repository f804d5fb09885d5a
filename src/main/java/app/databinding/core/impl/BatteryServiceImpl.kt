package app.databinding.core.impl

import app.databinding.core.api.BatteryService
import app.router.privacy.provider.PrivacyProviderApi
import com.didi.drouter.annotation.Service

/**
 * Registered with DRouter under BatteryService; cache = 2 selects DRouter's instance caching
 * mode.
 */
@Service(function = [BatteryService::class], cache = 2)
class BatteryServiceImpl : BatteryService, PrivacyProviderApi
