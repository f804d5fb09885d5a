package com.didi.drouter.loader.host;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

import java.util.function.Supplier;

/** Creates the target of one route of {@link RouterLoader} (DRouter's generated proxies do the same). */
final class NewInstanceProxy implements IRouterProxy {

    private final Supplier<Object> factory;

    NewInstanceProxy(Supplier<Object> factory) {
        this.factory = factory;
    }

    @Override
    public Object newInstance(Context context) {
        return factory.get();
    }

    @Override
    public Object callMethod(Object instance, String methodName, Object[] args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
