/*
 * Callbacks that size an item from a width and lay out indexed views.
 */
package unnamed;

import android.view.View;

public interface ItemLayoutCallback {
	int measureItem(int width);
	void layoutItem(View view, int index, int height);
}
