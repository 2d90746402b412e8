/*
 * A client-side Binder proxy for a remote service. Each getter writes the interface token into a
 * fresh Parcel and calls transact with code 1 for the session id or code 2 for the user id. It
 * rethrows any remote exception through readException and returns the reply's string. Both Parcels
 * are recycled in finally, even when the call throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SinaSSOProxy implements IServiceInfo {

    private IBinder remote;

    SinaSSOProxy(IBinder remote) {
	this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getSessionId() throws RemoteException {
	Parcel _data = Parcel.obtain();
	Parcel _reply = Parcel.obtain();
	try {
	    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
	    remote.transact(1, _data, _reply, 0);
	    _reply.readException();
	    return _reply.readString();
	} finally {
	    _reply.recycle();
	    _data.recycle();
	}
    }

    @Override
    public String getUserId() throws RemoteException {
        Parcel _data = Parcel.obtain();
	Parcel _reply = Parcel.obtain();
	try {
	    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
	    remote.transact(2, _data, _reply, 0);
	    _reply.readException();
	    return _reply.readString();
	} finally {
	    _reply.recycle();
	    _data.recycle();
	}
    }
}
