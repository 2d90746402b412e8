/*
 * Animation that slides the three pages of a FlingGallery to a target page's offset. moveToPage
 * records the start scroll, target offset and delta, and applyTransformation interpolates between
 * them on each frame. getTransformation snaps all three pages to the target when the animation
 * ends. These fields are shared between the calls, so moveToPage must run before the animation
 * starts.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elreza.view.FlingGallery;

public class GalleryAnimation extends Animation {
    final FlingGallery gallery;
    private boolean running = false;
    private int targetIndex = 0;
    private int startPos = 0;
    private int targetPos = 0;
    private int delta = 0;

    public GalleryAnimation(FlingGallery gallery) {
        this.gallery = gallery;
    }

    public void moveToPage(int targetPage) {
        // When the target changes mid-animation in the direction already running, all pages are
        // first snapped to the old target so the new slide starts from there. Backward means the
        // new page is the previous page of the old target.
        if (targetIndex != targetPage) {
            if (this.running) {
                boolean isBackward = (targetPage == FlingGallery.getPrevPage(gallery, this.targetIndex));
                boolean scrollBackward = delta < 0;
                if (scrollBackward == isBackward) {
                    FlingGallery.getPages(gallery)[0].scrollTo(targetPos, 0, targetIndex);
                    FlingGallery.getPages(gallery)[1].scrollTo(targetPos, 0, targetIndex);
                    FlingGallery.getPages(gallery)[2].scrollTo(targetPos, 0, targetIndex);
                }
            }

            targetIndex = targetPage;
        }

        // targetIndex also indexes the pages array, so it must be 0, 1 or 2. Example: a page
        // scrolled to 320 with target offset 0 gives delta -320, a backward slide.
        startPos = FlingGallery.getPages(gallery)[targetIndex].getScrollX();
        targetPos = FlingGallery.getOffsetFor(gallery, targetIndex, targetIndex);
        delta = targetPos - startPos;

        this.setDuration(FlingGallery.getDuration(gallery));
        this.setInterpolator(FlingGallery.getInterpolator(gallery));
        running = true;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Values above 1 are clamped so the frame never scrolls past targetPos.
        if (interpolatedTime > 1.0f) {
            interpolatedTime = 1.0f;
        }

        int pos = startPos + (int) (delta * interpolatedTime);

        // The page on the far side of the motion stays put: the next page when delta > 0, the
        // previous page when delta < 0. With delta 0 no page moves.
        for (int i = 0; i < 3; i++) {
            if ((delta > 0) && (i != FlingGallery.getNextPage(gallery, targetIndex))) {
                FlingGallery.getPages(gallery)[i].scrollTo(pos, 0, targetIndex);
            } else if ((delta < 0) && (i != FlingGallery.getPrevPage(gallery, targetIndex))) {
                FlingGallery.getPages(gallery)[i].scrollTo(pos, 0, targetIndex);
            }
        }
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation e) {
        boolean animationRunning = false;
        // When the animation ends, every page is snapped to targetPos and running is cleared.
        // While it runs, true is returned only when the gallery is neither scrolling nor
        // reversing.
        if (!super.getTransformation(currentTime, e)) {
            FlingGallery.getPages(gallery)[0].scrollTo(targetPos, 0, targetIndex);
            FlingGallery.getPages(gallery)[1].scrollTo(targetPos, 0, targetIndex);
            FlingGallery.getPages(gallery)[2].scrollTo(targetPos, 0, targetIndex);
            running = false;
        } else {
            if (!FlingGallery.isScrolling(gallery) && !FlingGallery.isReverse(gallery)) {
                animationRunning = true;
            } else {
                animationRunning = false;
            }
        }

        return animationRunning;
    }
}
