/*
 * Binds to an OpenID service and asks it for an identifier for the calling app. The
 * ServiceConnection stores the connected binder as an IOpenId and notifies lock, so a thread
 * waiting on lock is woken. fetchOpenId fills the package name and signing-certificate hash once,
 * caches both in fields, and sends them with a provider string in one binder transaction. It
 * returns the reply string, or an empty string when the reply is null or empty.
 */
package app.openid.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class OpenIdClient {

    /**
     * INSTANCE is created when Holder is first loaded, giving one shared client.
     */
    public static class Holder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    public IOpenId service;
    public String packageName;
    public String signatureHash;
    /**
     * Monitor that onServiceConnected notifies, so a thread waiting for the connection can resume.
     */
    public final Object lock;
    public ServiceConnection connection;

    public OpenIdClient() {
        service = null;
        packageName = null;
        signatureHash = null;
        lock = new Object();

        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                int _version;
                IInterface _intf;

                if (iBinder == null) {
                    _intf = null;
                } else {
                    _version = IOpenId.Stub.protocolVersion;
                    // A same-process binder returns its local interface, which is used as is; any
                    // other binder is wrapped in Proxy2.
                    _intf = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (_intf != null && _intf instanceof IOpenId){
                        _intf = (IOpenId) _intf;
                    } else {
                        _intf = new IOpenId.Stub.Proxy2(iBinder);
                    }
                }
                // A null binder leaves service null.
                service = (IOpenId) _intf;

                synchronized (lock) {
                    lock.notify();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // With service null, fetchOpenId fails at requireNonNull until the service
                // reconnects.
                service = null;
            }
        };
    }

    public final String fetchOpenId(Context context, String provider) throws RemoteException {

        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        // The hash is computed only while the field is empty. If the lookup or hashing fails it
        // stays null, so the next call tries again.
        if (TextUtils.isEmpty(signatureHash)) {
            String hashResult = null;
            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {

                // Only the first signature is hashed.
                byte[] sign = signatures[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(sign);
                        StringBuilder hash = new StringBuilder();
                        for (byte b : digest) {
                            int i = b & 0xff;
                            // ORing with 0x100 forces three hex digits, so substring(1,3) keeps
                            // two with a leading zero. For example, byte 0x0a gives "10a" and then
                            // "0a". A 20-byte SHA-1 digest becomes 40 characters.
                            String hex = Integer.toHexString(0x100 | i);
                            hash.append(hex.substring(1, 3));
                        }
                        hashResult = hash.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = hashResult;
        }
        IOpenId iOpenID = service;
        String str1 = packageName;
        String str2 = signatureHash;

        // A null service makes requireNonNull throw. A local IOpenId that is not a Proxy2 throws
        // ClassCastException here.
        IOpenId.Stub.Proxy2 proxy = (IOpenId.Stub.Proxy2) iOpenID;
        Objects.requireNonNull(proxy);
        String res = "";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token is the same descriptor that onServiceConnected queries.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(str1);
            data.writeString(str2);
            data.writeString(provider);

            // Code 1 with flags 0 is a synchronous call that blocks until the reply arrives.
            proxy.remote.transact(1, data, reply, 0);

            // An exception written by the service is rethrown here, before the result is read.
            reply.readException();

            res = reply.readString();
        } finally {
            // Both parcels are recycled even when the transaction or the reads throw.
            reply.recycle();
            data.recycle();
        }
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        return res;
    }
}
