/*
 * Builds the share context menu with a header and two items in group 0. The items have ids 0 and
 * 1, by which a selection can be told apart.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

public class ShareContextMenuListener implements View.OnCreateContextMenuListener {

	final WXEntryActivity activity;
	
	public ShareContextMenuListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// 设置菜单头标题
		menu.setHeaderTitle("发送");

		// 设置菜单项
		menu.add(0, 0, 0, "复制到剪切板");
		menu.add(0, 1, 0, "发送到短信");
	}

}
