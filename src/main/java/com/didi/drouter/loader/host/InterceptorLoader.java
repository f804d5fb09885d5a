package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * DRouter's interceptor table of the app, loaded by {@code RouterStore} with {@link RouterLoader}.
 * The tree holds no {@code @Interceptor} class, so the table is empty.
 */
@SuppressWarnings("rawtypes")
public class InterceptorLoader extends MetaLoader {

    @Override
    public void load(Map data) {
    }
}
