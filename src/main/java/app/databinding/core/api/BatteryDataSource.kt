/*
 * Memberless interface; BatteryDataSourceImpl registers under it as its DRouter service type.
 */
package app.databinding.core.api

interface BatteryDataSource
