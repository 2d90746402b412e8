package unnamed;

import android.os.Handler;
import android.os.Message;

class AlipayCheckHandler extends Handler {
    final AlipayChecker owner;

    AlipayCheckHandler(AlipayChecker paramAlipayChecker) {
        this.owner = paramAlipayChecker;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        try {
            int i = paramMessage.what;
            switch (i) {
                case 2:
                    this.owner.dismissProgress();
                    String filePath = (String) paramMessage.obj;
                    this.owner.showUpdateDialog(this.owner.context, filePath);
                    break;
                default:
                    break;
            }
            super.handleMessage(paramMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
