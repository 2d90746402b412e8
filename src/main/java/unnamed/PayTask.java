package unnamed;

import android.os.Handler;
import android.os.Message;

class PayTask implements Runnable {
    final AlipayPayTask owner;
    final String orderInfo;
    final int resultWhat;
    final Handler callbackHandler;

    PayTask(AlipayPayTask paramAlipayPayTask, String paramString, int paramInt, Handler paramHandler) {
        this.owner = paramAlipayPayTask;
        this.orderInfo = paramString;
        this.resultWhat = paramInt;
        this.callbackHandler = paramHandler;
    }

    @Override
    public void run() {
        try {
            // wait until the pay service has been bound
            synchronized (this.owner.lock) {
                if (this.owner.service == null)
                    this.owner.lock.wait();
            }
            this.owner.service.registerCallback(this.owner.callback);
            String resultInfo = this.owner.service.Pay(this.orderInfo);
            this.owner.paying = false;
            this.owner.service.unregisterCallback(this.owner.callback);
            this.owner.context.getApplicationContext().unbindService(this.owner.connection);
            Message localMessage2 = new Message();
            localMessage2.what = this.resultWhat;
            localMessage2.obj = resultInfo;
            this.callbackHandler.sendMessage(localMessage2);
        } catch (Exception localException) {
            localException.printStackTrace();
            Message localMessage1 = new Message();
            localMessage1.what = this.resultWhat;
            localMessage1.obj = localException.toString();
            this.callbackHandler.sendMessage(localMessage1);
        }
    }
}
