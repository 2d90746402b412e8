/*
 * Binder interface that exposes the session id and the user id; both calls may throw
 * RemoteException because they cross process boundaries.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IServiceInfo extends IInterface {

	public abstract String getSessionId() throws RemoteException;
	
	public abstract String getUserId() throws RemoteException;
}
