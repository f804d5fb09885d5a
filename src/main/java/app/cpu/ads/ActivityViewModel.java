/*
 * A final subclass of Consumer2 over BatteryFragment<T>, with no members.
 */
package app.cpu.ads;

public final class ActivityViewModel<T> extends Consumer2<BatteryFragment<T>> {
}
