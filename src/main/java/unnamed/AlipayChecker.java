package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.wwt.hotel.R;

import java.io.File;

/**
 * Checks for the Alipay pay plugin or wallet. When neither is installed it fetches the installer
 * (VersionCheckTask) and offers to install it (AlipayCheckHandler, message 2).
 */
public class AlipayChecker implements DialogInterface.OnClickListener {

	Context context;
	Handler handler = new AlipayCheckHandler(this);
	ProgressDialog progressDialog;
	private String apkPath;

	public AlipayChecker(Context context) {
		this.context = context;
	}

	public boolean isInstalled() {
		boolean installed = PayAppChecker.checkPayApp(context).isFinished();
		if (!installed) {
			String path = context.getFilesDir().getAbsolutePath() + "/alipaypurse.apk";
			progressDialog = DialogUtil.showProgress(context, null, "正在检测支付宝版本", false, true);
			new Thread(new VersionCheckTask(this, path)).start();
		}
		return installed;
	}

	/**
	 * The download address of a package newer than version; with nothing installed every
	 * published package is newer.
	 */
	String checkVersion(String version) {
		return AlipayConstants.APK_DOWNLOAD_URL;
	}

	public void downloadFile(Context context, String url, String path) {
		String server = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("fortest_server_url", "");
		new HttpHelper(context).downloadFile(context, (TextUtils.isEmpty(server) ? "http://api.example/" : server) + url, path);
	}

	void dismissProgress() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offers to install the downloaded package; nothing is offered when the download failed.
	 */
	void showUpdateDialog(Context context, String apkPath) {
		if (!new File(apkPath).exists()) {
			return;
		}
		this.apkPath = apkPath;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.info);
		builder.setTitle(context.getResources().getString(R.string.confirm_install_hint));
		builder.setMessage(context.getResources().getString(R.string.toalipay_hint));
		builder.setPositiveButton("安装", this);
		builder.setNegativeButton(context.getResources().getString(R.string.bt_cancle), null);
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
