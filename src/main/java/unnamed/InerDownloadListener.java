package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.elreza.InerBrowserActivity;

/**
 * A download link in the in-app browser is handed to the system (ACTION_VIEW of its URL).
 */
public class InerDownloadListener implements DownloadListener {
	final InerBrowserActivity activity;

	public InerDownloadListener(InerBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
