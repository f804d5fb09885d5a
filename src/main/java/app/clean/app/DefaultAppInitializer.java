/*
 * Empty concrete subclass that keeps CoroutineViewModel's behaviour unchanged.
 */
package app.clean.app;

public final class DefaultAppInitializer extends CoroutineViewModel {
}
