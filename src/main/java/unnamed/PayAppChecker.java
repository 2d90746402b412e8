/*
 * Scans the installed packages and reports the first of two payment packages found in a
 * ProgressState. A match on the plugin package sets progress 1, a match on the client package at
 * versionCode 37 or later sets progress 2, and either one sets finished. With no match, the state
 * comes back as constructed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 检查已安装的支付宝程序
 */
public class PayAppChecker {

	public static ProgressState checkPayApp(Context context) {

		ProgressState state = new ProgressState();

		String str;

		PackageManager pManager = context.getPackageManager();
		List<PackageInfo> paklist = pManager.getInstalledPackages(0);
		for (int i = 0; i < paklist.size(); i++) {
			PackageInfo pak = paklist.get(i);
			str = pak.packageName;
			// 已安装支付宝支付插件，第一位置
			if (str.equalsIgnoreCase("com.alipay.android.app")) {
				state.setProgress(1);
				state.setFinished(true);
				break;
			}
			// 已安装versionCode>=37的支付宝客户端，第二位置
			if (str.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
				// An older client is skipped and the scan goes on, so a plugin entry later in the
				// list can still match.
				if (pak.versionCode >= 37) {
					state.setProgress(2);
					state.setFinished(true);
					break;
				}
			}
		}

		return state;
	}
}
