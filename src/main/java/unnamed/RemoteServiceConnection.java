/*
 * Connection callback for RemoteServiceClient's service binding. On connect it copies the session
 * and user ids from the remote interface into RemoteServiceClient's static fields, then tries the
 * remote action. If that returns false, it runs the owner's fallback with the caller and params.
 * On disconnect it runs the fallback directly.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class RemoteServiceConnection implements ServiceConnection {
	final RemoteServiceClient	owner;

	RemoteServiceConnection(RemoteServiceClient owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		IServiceInfo svr = RemoteSsoStub.asInterface(service);
		try {
			RemoteServiceClient.sessionId = svr.getSessionId();
			RemoteServiceClient.userId = svr.getUserId();

			if (!owner.invokeRemote(owner.caller, ServiceConstants.ACTION, new String[] {},
					owner.listener)) {
				owner.fallback.execute(owner.caller, owner.params);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		owner.fallback.execute(owner.caller, owner.params);
	}
}
