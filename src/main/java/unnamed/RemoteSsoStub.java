/*
 * Server-side Binder for a remote sign-on interface, whose subclasses supply getSessionId and
 * getUserId. onTransact unmarshals calls to these by transaction code. asInterface hands callers a
 * typed IServiceInfo: the local object when the binder is in this process, or a SinaSSOProxy
 * around a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteSsoStub extends Binder implements IServiceInfo {
    public static IServiceInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A non-null result means the binder is local and registered under this descriptor. It is
        // returned directly only if it also implements IServiceInfo, which skips parcel
        // marshalling.
        IInterface localInterface = binder.queryLocalInterface("com.sina.sso.RemoteSSO");
        if ((localInterface != null) && (localInterface instanceof IServiceInfo)) {
            return (IServiceInfo) localInterface;
        }
        return new SinaSSOProxy(binder);
    }

    /**
     * @see android.os.Binder#onTransact(int, android.os.Parcel, android.os.Parcel, int)
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Descriptor queries get the same string that asInterface and enforceInterface use.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.sina.sso.RemoteSSO");
                return true;
    
            // Codes 1 and 2 must match the ones the proxy sends. Each checks the caller's
            // interface token, then writes the no-exception header before the string, in the order
            // the reading side expects.
            case 1: {
                data.enforceInterface("com.sina.sso.RemoteSSO");
                String result = getSessionId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 2: {
                data.enforceInterface("com.sina.sso.RemoteSSO");
                String result = getUserId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
