package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

class AlixServiceConnection implements ServiceConnection {
    final AlipayPayTask owner;

    AlixServiceConnection(AlipayPayTask paramAlipayPayTask) {
        this.owner = paramAlipayPayTask;
    }

    @Override
    public void onServiceConnected(ComponentName paramComponentName,
                                   IBinder paramIBinder) {
        synchronized (this.owner.lock) {
            this.owner.service = IAlixPay.Stub.asInterface(paramIBinder);
            this.owner.lock.notify();
            return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName paramComponentName) {
        this.owner.service = null;
    }
}
