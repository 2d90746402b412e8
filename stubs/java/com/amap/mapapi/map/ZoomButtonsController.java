package com.amap.mapapi.map;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the AMap SDK's zoom buttons: a "+" and a "-" button that the stand-in MapView shows
 * at its bottom right when built-in zoom controls are on. Each press zooms the map one level and
 * then tells the listener.
 */
public class ZoomButtonsController {
	public interface OnZoomListener {
		void onVisibilityChanged(boolean visible);

		void onZoom(boolean zoomIn);
	}

	private final LinearLayout container;
	private OnZoomListener listener;

	ZoomButtonsController(final MapView mapView) {
		container = new LinearLayout(mapView.getContext());
		for (int i = 0; i < 2; i++) {
			final boolean zoomIn = i == 0;
			Button button = new Button(mapView.getContext());
			button.setText(zoomIn ? "+" : "-");
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mapView.getController().setZoom(mapView.getZoomLevel() + (zoomIn ? 1 : -1));
					if (listener != null) {
						listener.onZoom(zoomIn);
					}
				}
			});
			container.addView(button);
		}
	}

	View getContainer() {
		return container;
	}

	public void setOnZoomListener(OnZoomListener listener) {
		this.listener = listener;
	}
}
