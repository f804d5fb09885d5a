package app.databinding.core.impl

import app.databinding.core.api.BatteryDataSource
import com.didi.drouter.annotation.Service

/**
 * Registered with DRouter under BatteryDataSource; cache = 2 selects DRouter's instance caching
 * mode.
 */
@Service(function = [BatteryDataSource::class], cache = 2)
class BatteryDataSourceImpl : BatteryDataSource
