/*
 * One page slot of a FlingGallery. Construction adds a LinearLayout container to the parent frame;
 * showPage swaps the container's child, and scrollTo sets its horizontal scroll from the gallery's
 * offset for this slot's position.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elreza.view.FlingGallery;

public class GalleryPage {
    final FlingGallery gallery;

    /**
     * Blank view shown for indices outside the gallery's first..last range; only container is
     * added to parentLayout.
     */
    private FrameLayout outerFrame;

    private LinearLayout container;
    private View currentView;
    /**
     * This slot's fixed place among the gallery's pages, passed to getOffsetFor.
     */
    private int position;
    private FrameLayout parentLayout;

    public GalleryPage(FlingGallery gallery, int position, FrameLayout parentFrame) {
        this.gallery = gallery;
        outerFrame = null;
        container = null;
        currentView = null;
        this.position = position;
        parentLayout = parentFrame;

        outerFrame = new FrameLayout(FlingGallery.getContext(gallery));
        outerFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        container = new LinearLayout(FlingGallery.getContext(gallery));
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        parentLayout.addView(container);
    }

    public int getScrollX() {
        return container.getScrollX();
    }

    /**
     * The old view is removed first and then passed to getView as the convert view, so the adapter
     * may reuse it. With no adapter, currentView keeps the removed view and it is added back.
     */
    public void showPage(int pos) {
        if (currentView != null) {
            container.removeView(currentView);
        }

        if (FlingGallery.getAdapter(gallery) != null) {
            if ((pos < gallery.getFirstIndex()) || (pos > gallery.getLastIndex())) {
                currentView = outerFrame;
            } else {
                currentView = FlingGallery.getAdapter(gallery).getView(pos, currentView, container);
            }
        }

        if (currentView != null) {
            container.addView(currentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * getOffsetFor with this slot's position and currentWindow gives the base scroll, and x is
     * added to it; all three slots get the same x during an animation.
     */
    public void scrollTo(int x, int y, int currentWindow) {
        container.scrollTo(FlingGallery.getOffsetFor(gallery, position, currentWindow) + x, y);
    }

    public void requestFocus() {
        container.requestFocus();
    }
}
