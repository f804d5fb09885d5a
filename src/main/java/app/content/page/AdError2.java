/*
 * An empty final view model that only inherits CoroutineViewModel's behavior.
 */
package app.content.page;

import app.clean.app.CoroutineViewModel;

public final class AdError2 extends CoroutineViewModel {
}
