/*
 * Title click handler for PopupOverlay. Once hasPhone is set, it calls callPhone at most once per
 * second using the overlay's lastClickTime.
 */
package unnamed;

import android.view.View;

   class PopupClickListener implements View.OnClickListener {

	final PopupOverlay overlay;

	PopupClickListener(PopupOverlay overlay) {
		this.overlay = overlay;
	}

	public void onClick(View view) {
		if(overlay.hasPhone){
			if(Math.abs(System.currentTimeMillis()-overlay.lastClickTime)>1000){
				overlay.lastClickTime = System.currentTimeMillis();   
		        overlay.callPhone();
			}
		}
	}
}
