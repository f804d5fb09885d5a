/*
 * DRouter service implementing ToggleCallback that writes a stored long preference.
 */
package app.fentavia.clear;

import app.prefs3.PrefsStore;
import app.router.callback.ToggleCallback;
import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = ToggleCallback.class)
public final class ClearCacheService implements ToggleCallback {

  @Override
  public void setEnabled(boolean enabled) {
    // The enabled flag is ignored; both true and false write 0L.
    PrefsStore.Companion.getInstance().setLongFour(0L);
  }
}
