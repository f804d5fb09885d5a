/*
 * Contract for an enabled flag that can be read synchronously or fetched by a suspending call,
 * plus flag, retry-delay and tag lookups.
 */
package app.clean.sdk.config;

import kotlin.coroutines.Continuation;

public interface SettingsStore {
  Object fetchEnabled(Continuation<? super Boolean> continuation);

  boolean isEnabled();

  void setEnabled(boolean enabled);

  int resolveFlag(boolean enabled);

  long getDelayMillis(int retryCount);

  String getTag();
}
