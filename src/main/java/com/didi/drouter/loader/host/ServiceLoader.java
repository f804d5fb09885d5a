package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * DRouter's service table of the app, loaded by {@code RouterStore} with {@link RouterLoader}.
 * The app's {@code @Service} classes are registered at start through {@code DRouter.register}
 * (app.splash.SplashRoutes, com.x.tabs.TabRoutes), so the table is empty.
 */
@SuppressWarnings("rawtypes")
public class ServiceLoader extends MetaLoader {

    @Override
    public void load(Map data) {
    }
}
