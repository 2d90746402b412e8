package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AlipayInstaller owner;

    CancelClickListener(AlipayInstaller paramAlipayInstaller) {
        this.owner = paramAlipayInstaller;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

    }
}
