package app.ads.sdk.base.module;

import app.ads.sdk.base.module.api.AdParam;
import app.ads.sdk.base.module.api.AppEntry;
import app.ads.sdk.base.module.api.ConfigLoader;
import app.ads.sdk.base.module.api.DialogViewModel;
import app.ads.sdk.base.module.api.LifecycleListener;
import app.ads.sdk.base.module.api.ModuleHandle;
import app.ads.sdk.base.module.api.ModuleRegistry;
import app.ads.sdk.base.module.api.PageNavigator;

/** The ad SDK's modules, each set by the module that provides it (null when the app has none). */
public final class ModuleHolder {
    public static ModuleRegistry registry;
    public static DialogViewModel dialogViewModel;
    public static LifecycleListener lifecycleListener;
    public static AppEntry appEntry;
    public static AdParam adParam;
    public static PageNavigator pageNavigator;
    public static ModuleHandle moduleHandle;
    public static ConfigLoader configLoader;

    private ModuleHolder() {
    }
}
