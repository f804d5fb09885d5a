/*
 * Declares the binder interface for an OpenID service and a proxy that only holds a remote
 * IBinder, which OpenIdClient uses to send raw transactions.
 */
package app.openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenId extends IInterface {

    abstract class Stub extends Binder implements IOpenId {
        public static final int protocolVersion = 0;

        /**
         * Proxy2 has no transaction methods of its own; callers reach the service through its
         * remote field.
         */
        public static class Proxy2 implements IOpenId {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
