/*
 * Contract for startup hooks tied to Application attach and create, with priority, context and
 * debug variants; getPriority reports the implementer's priority value.
 */
package app.clean.sdk.init;

import android.app.Application;
import android.content.Context;

/**
 * App initializer interface for customizing app startup behavior
 */
public interface AppInitializer {

  void onAttachApp(Application app);

  void onCreateApp(Application app);

  void initWithPriority(Application app, int priority);

  void initWithContext(Application app, Context baseContext, boolean isDebuggable);

  void initWithDebug(Application app, boolean isDebug);

  int getPriority();
}
