package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.wwt.hotel.R;

import java.util.List;

public class AlipayInstaller {
    String apkPath;
    Context context;
    Handler handler = new InstallerHandler(this);
    AlipayChecker payHelper;
    ProgressDialog progressDialog = null;

    public AlipayInstaller(Context paramContext) {
        this.context = paramContext;
    }

    final void showInstallDialog(Context paramContext, String paramString) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
        localBuilder.setIcon(R.drawable.info);
        localBuilder.setTitle(
                paramContext.getResources().getString(
                        R.string.confirm_install_hint));
        localBuilder
                .setMessage(paramContext.getResources().getString(R.string.toalipay_hint));
        localBuilder.setPositiveButton("安装",
                new InstallClickListener(this, paramContext));
        localBuilder.setNegativeButton(
                paramContext.getResources().getString(R.string.bt_cancle),
                new CancelClickListener(this));
        localBuilder.show();
    }

    public void launchAlipay() {
        boolean alipayInstalled = isAlipayInstalled();
        if (!alipayInstalled) {
            this.payHelper = new AlipayChecker(this.context);
            this.progressDialog = DialogUtil.showProgress(this.context, null,
                    "正在检测支付宝钱包版本", false, true);
            if ("mounted".equals(Environment.getExternalStorageState())) {
                this.apkPath = (Environment.getExternalStorageDirectory()
                        .getPath() + "/alipaypurse.apk");
            } else {
                this.apkPath = (this.context.getFilesDir().getAbsolutePath() + "/alipaypurse.apk");
            }
            Message localMessage = new Message();
            localMessage.what = 2;
            localMessage.obj = this.apkPath;
            this.handler.sendMessage(localMessage);
        } else {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.intent.action.VIEW");
            localIntent
                    .setData(Uri
                            .parse("alipays://platformapi/startapp?saId=20000021&b=c"));
            this.context.startActivity(localIntent);
        }
    }

    public boolean isAlipayInstalled() {
        boolean installed = false;
        List localList = this.context.getPackageManager()
                .getInstalledPackages(0);
        for (int j = 0; j < localList.size(); j++) {
            PackageInfo localPackageInfo = (PackageInfo) localList.get(j);
            if ((localPackageInfo.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone"))
                    && (localPackageInfo.versionCode >= 37)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
