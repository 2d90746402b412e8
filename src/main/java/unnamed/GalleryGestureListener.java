/*
 * Turns gestures on a FlingGallery into page movement through the gallery's static accessors and
 * scroll methods. A press marks the gallery as scrolling and removes pending message 0 from its
 * handler. A mostly horizontal fling moves to the next or previous page, and a drag shifts all
 * three pages by one clamped offset. A long press or a single tap resets the direction; the tap
 * also passes the current item to selectListener. The GalleryHandler argument of the public
 * constructor is not stored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elreza.view.FlingGallery;

public class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FlingGallery gallery;

    private GalleryGestureListener(FlingGallery flinggallery) {
        super();
        gallery = flinggallery;
    }

    public GalleryGestureListener(FlingGallery flinggallery, GalleryHandler galleryhandler) {
        this(flinggallery);
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        FlingGallery.setScrolling(gallery, true);
        FlingGallery.setDirection(gallery, 0);
        if (FlingGallery.getHandler(gallery) != null) {
            FlingGallery.getHandler(gallery).removeMessages(0);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        // A fling counts only if vertical drift is at most 50 px. It then needs more than 20 px of
        // horizontal travel and a speed above 50 px/s. An end x greater than the start x calls
        // scrollToNext.
        if (Math.abs(motionevent.getY() - motionevent1.getY()) <= 50F) {
            if (motionevent1.getX() - motionevent.getX() > 20F && Math.abs(f) > 50F) {
                gallery.scrollToNext();
            }
            if (motionevent.getX() - motionevent1.getX() > 20F && Math.abs(f) > 50F)
                gallery.scrollToPrevious();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
        FlingGallery.setDirection(gallery, 0);
        gallery.updatePage();
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        // Runs only for action code 2 of the current event. The first such call records the start
        // time and the current page's scrollX as the base offset, stored through setVelocity. It
        // also sets reverse, so later calls skip this setup.
        if (motionevent1.getAction() == 2) {
            if (!FlingGallery.isReverse(gallery)) {
                FlingGallery.setScrolling(gallery, true);
                FlingGallery.setReverse(gallery, true);
                FlingGallery.setDirection(gallery, 0);
                FlingGallery.setStartTime(gallery, System.currentTimeMillis());
                FlingGallery.setVelocity(gallery, (float) FlingGallery.getPages(gallery)[FlingGallery.getPage(gallery)].getScrollX());
            }
            // the drag may not move further than the gallery could travel since the scroll started
            float f2 = (float)FlingGallery.getGalleryWidth(gallery) / ((float)FlingGallery.getDuration(gallery) / 1000F);
            float f3 = (System.currentTimeMillis() - FlingGallery.getStartTime(gallery)) / 1000F;
            float f4 = f2 * f3;
            f = motionevent.getX() - motionevent1.getX();
            if (f < -1F * f4)
                f = -1F * f4;
            if (f > f4)
                f = f4;
            // Example: width 480 and duration 400 ms give 1200 px/s, so 0.1 s after the start the
            // drag is capped at ±120 px. The capped drag is added to the base offset, and the sum
            // is clamped to ±width.
            int round = Math.round(f + FlingGallery.getVelocity(gallery));
            if (round >= FlingGallery.getGalleryWidth(gallery))
                round = FlingGallery.getGalleryWidth(gallery);
            if (round <= FlingGallery.getGalleryWidth(gallery) * -1)
                round = FlingGallery.getGalleryWidth(gallery) * -1;
            FlingGallery.getPages(gallery)[0].scrollTo(round, 0, FlingGallery.getPage(gallery));
            FlingGallery.getPages(gallery)[1].scrollTo(round, 0, FlingGallery.getPage(gallery));
            FlingGallery.getPages(gallery)[2].scrollTo(round, 0, FlingGallery.getPage(gallery));
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionevent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        FlingGallery.setDirection(gallery, 0);
        if (gallery.selectListener != null)
            gallery.selectListener.onItemSelected(FlingGallery.getCurrent(gallery));
        return true;
    }
}
