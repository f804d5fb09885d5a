/*
 * Empty subclass of BaseViewModel2 that adds no state or behavior of its own.
 */
package app.ui.feature.battery.stats.home.screen.main.viewmodel;

import app.ui.base.viewmodel.BaseViewModel2;

public final class BatteryViewModel extends BaseViewModel2 {
}
