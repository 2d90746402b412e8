/*
 * Shows adapter items one at a time by cycling them through three reusable page views, keeping the
 * adapter index of the shown item in current and the visible slot in page. A move sets direction,
 * then updatePage shifts slot and index (wrapping when loop is on), refills the spare slot and
 * starts the animation toward the new slot. The static accessors expose private state to the page,
 * animation and gesture helper objects, and each of these gets this gallery at construction.
 * onLayout records the width that offsetFor uses to place slots on either side of the visible one.
 */
package com.elreza.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.FrameLayout;

import unnamed.GalleryAnimation;
import unnamed.GalleryPage;
import unnamed.GalleryGestureListener;
import unnamed.OnPageChangeListener;
import unnamed.OnPageSelectListener;

public class FlingGallery
  extends FrameLayout
{
  public OnPageChangeListener pageListener;
  public OnPageSelectListener selectListener;
  private int duration;
  private float animRatio;
  /**
   * Extra pixels added to the gallery width when offsetFor places a neighbouring slot; 0 by
   * default.
   */
  private int offset;
  private Context context;
  /**
   * When true, stepping past either end of the items wraps to the other end instead of stopping.
   */
  private boolean loop;
  private GalleryPage[] pages;
  private Adapter adapter;
  private boolean reverse;
  private boolean flinging;
  private int galleryWidth;
  private float velocity;
  private final int scrollThreshold = 20;
  private final int minFlingDistance = 50;
  private final int minFlingVelocity = 50;
  private GalleryAnimation animation;
  private GestureDetector detector;
  private Interpolator interpolator;
  private long startTime;
  /**
   * Positive means updatePage steps current back by one, negative steps it forward, 0 means no
   * move; updatePage resets it to 0 after every call.
   */
  private int direction;
  /**
   * Adapter index of the item in the visible slot.
   */
  private int current;
  /**
   * Which of the three slots in pages is visible, always 0, 1 or 2.
   */
  private int page;
  private Handler handler;
  private long delay;

  /**
   * Both constructors set the same defaults and build three slots, each given this gallery and its
   * slot number, plus the animation and gesture helpers.
   */
  public FlingGallery(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.offset = 0;
    this.duration = 250;
    this.animRatio = 0.5F;
    this.loop = true;

    this.galleryWidth = 0;

    this.flinging = false;
    this.reverse = false;
    this.velocity = 0.0F;
    this.startTime = 0L;
    this.direction = 0;

    this.current = 0;
    this.page = 0;

    this.delay = 5000L;

    this.context = context;

    this.adapter = null;
    this.pages = new GalleryPage[3];
    this.pages[0] = new GalleryPage(this, 0, this);
    this.pages[1] = new GalleryPage(this, 1, this);
    this.pages[2] = new GalleryPage(this, 2, this);

    this.animation = new GalleryAnimation(this);
    this.detector = new GestureDetector(new GalleryGestureListener(this, null));
    // The interpolator is loaded from a framework resource id and handed to the helpers through
    // getInterpolator.
    this.interpolator = AnimationUtils.loadInterpolator(this.context, 17432580);
  }

  /**
   * Same setup as the two-argument constructor, for inflation with a default style.
   */
  public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.offset = 0;
    this.duration = 250;
    this.animRatio = 0.5F;
    this.loop = true;

    this.galleryWidth = 0;

    this.flinging = false;
    this.reverse = false;
    this.velocity = 0.0F;
    this.startTime = 0L;
    this.direction = 0;

    this.current = 0;
    this.page = 0;

    this.delay = 5000L;

    this.context = context;

    this.adapter = null;
    this.pages = new GalleryPage[3];
    this.pages[0] = new GalleryPage(this, 0, this);
    this.pages[1] = new GalleryPage(this, 1, this);
    this.pages[2] = new GalleryPage(this, 2, this);

    this.animation = new GalleryAnimation(this);
    this.detector = new GestureDetector(new GalleryGestureListener(this, null));
    this.interpolator = AnimationUtils.loadInterpolator(this.context, 17432580);
  }

  // Accessors used by the page, animation and gesture helper classes
  public static float setVelocity(FlingGallery gallery, float velocity)
  {
    // Each static setter returns the value it stored, so a helper can assign and use it in one
    // expression.
    gallery.velocity = velocity;
    return velocity;
  }

  public static int getPrevPage(FlingGallery gallery, int page)
  {
    return gallery.prevPage(page);
  }

  public static int getOffsetFor(FlingGallery gallery, int newPage, int oldPage)
  {
    return gallery.offsetFor(newPage, oldPage);
  }

  public static long setStartTime(FlingGallery gallery, long startTime)
  {
    gallery.startTime = startTime;
    return startTime;
  }

  public static Context getContext(FlingGallery gallery)
  {
    return gallery.context;
  }

  public static boolean setScrolling(FlingGallery gallery, boolean flinging)
  {
    gallery.flinging = flinging;
    return flinging;
  }

  public static int getNextPage(FlingGallery gallery, int page)
  {
    return gallery.nextPage(page);
  }

  public static Adapter getAdapter(FlingGallery gallery)
  {
    return gallery.adapter;
  }

  public static boolean setReverse(FlingGallery gallery, boolean reverse)
  {
    gallery.reverse = reverse;
    return reverse;
  }

  public static int setDirection(FlingGallery gallery, int direction)
  {
    gallery.direction = direction;
    return direction;
  }

  public static GalleryPage[] getPages(FlingGallery gallery)
  {
    return gallery.pages;
  }

  public static int getDuration(FlingGallery gallery)
  {
    return gallery.duration;
  }

  public static Interpolator getInterpolator(FlingGallery gallery)
  {
    return gallery.interpolator;
  }

  public static boolean isScrolling(FlingGallery gallery)
  {
    return gallery.flinging;
  }

  public static boolean isReverse(FlingGallery gallery)
  {
    return gallery.reverse;
  }

  public static Handler getHandler(FlingGallery gallery)
  {
    return gallery.handler;
  }

  public static int getPage(FlingGallery gallery)
  {
    return gallery.page;
  }

  public static int getGalleryWidth(FlingGallery gallery)
  {
    return gallery.galleryWidth;
  }

  public static long getStartTime(FlingGallery gallery)
  {
    return gallery.startTime;
  }

  public static float getVelocity(FlingGallery gallery)
  {
    return gallery.velocity;
  }

  public static int getCurrent(FlingGallery gallery)
  {
    return gallery.current;
  }

  public static long getDelay(FlingGallery gallery)
  {
    return gallery.delay;
  }

  public int getItemCount() {
    // With no adapter set, the count is 0, which makes getLastIndex return 0 as well.
    return this.adapter == null ? 0 : this.adapter.getCount();
  }

  /**
   * Example with 5 items: wrapPrevious(3) is 2; wrapPrevious(0) is 4 when loop is on, otherwise
   * -1, one before the first index.
   */
  private int wrapPrevious(int current)
  {
    int prev = current - 1;
    if (prev < getFirstIndex()) {
      prev = getFirstIndex() - 1;
      if (this.loop)
        prev = getLastIndex();
    }
    return prev;
  }

  /**
   * Example with 5 items: wrapNext(1) is 2; wrapNext(4) is 0 when loop is on, otherwise 5, one
   * past the last index.
   */
  private int wrapNext(int current)
  {
    int next = current + 1;
    if (next > getLastIndex()) {
      next = getLastIndex() + 1;
      if (this.loop)
        next = getFirstIndex();
    }
    return next;
  }

  /**
   * Slots form a ring 0, 1, 2, so the slot before 0 is 2 and, in nextPage, the slot after 2 is 0.
   */
  private int prevPage(int page)
  {
    return page == 0 ? 2 : page - 1;
  }

  private int nextPage(int page)
  {
    return page == 2 ? 0 : page + 1;
  }

  /**
   * Example with width 480 and offset 0, old slot 1: new slot 0 gives 480, new slot 2 gives -480,
   * and slot 1 itself gives 0.
   */
  private int offsetFor(int newPage, int oldPage) {
    int ofs = this.galleryWidth + this.offset;
    if (newPage != prevPage(oldPage)) {
      if (newPage == nextPage(oldPage))
        ofs *= -1;
      else {
        ofs = 0;
      }
    }

    return ofs;
  }

  // Moves one item in the current direction and animates to the new page
  public void updatePage()
  {
    int newPage = this.page;

    int nextIndex = 0;
    int nextPage = 0;

    // Both flags are cleared before any decision, so a call always starts from a non-flinging,
    // non-reversed state.
    this.flinging = false;
    this.reverse = false;

    // At the first item with loop off this branch is skipped, newPage stays equal to page, and
    // only the animation back to the same slot runs.
    if ((this.direction > 0) && ((this.current > getFirstIndex()) || (this.loop))) {
      newPage = prevPage(this.page);
      this.current = wrapPrevious(this.current);
      nextPage = nextPage(this.page);
      // Example: page 1, current 3 of 5, direction positive gives new slot 0, current 2, and spare
      // slot 2 loaded with item 1, one step beyond the new item.
      nextIndex = wrapPrevious(this.current);

      if (this.pageListener != null)
        this.pageListener.onPageChanged(this.current);
    }

    if ((this.direction < 0) && ((this.current < getLastIndex()) || (this.loop))) {
      newPage = nextPage(this.page);
      this.current = wrapNext(this.current);
      nextPage = prevPage(this.page);
      // Mirror of the branch above: the new slot is the next one, and the spare slot, the one
      // before the old slot, gets the item after the new current.
      nextIndex = wrapNext(this.current);

      if (this.pageListener != null) {
        this.pageListener.onPageChanged(this.current);
      }
    }

    // The spare slot is refilled only when the visible slot really changed, so a blocked move at
    // an end leaves all three slots as they were.
    if (newPage != this.page) {
      this.page = newPage;
      this.pages[nextPage].showPage(nextIndex);
    }

    this.pages[this.page].requestFocus();

    // The animation always targets this.page, so even a blocked move plays an animation back to
    // the current slot.
    this.animation.moveToPage(this.page);
    startAnimation(this.animation);

    this.direction = 0;
  }

  /**
   * A positive direction makes updatePage call wrapPrevious, moving current to the lower index.
   */
  public void scrollToNext()
  {
    this.direction = 1;
    updatePage();
  }

  public void scrollToPrevious() {
    this.direction = -1;
    updatePage();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key codes 21 and 22 call scrollToNext and scrollToPrevious and consume the event; every
    // other key goes to FrameLayout.
    switch (keyCode) {
    case 21:
      scrollToNext();
      break;
    case 22:
      scrollToPrevious();
      break;
    default:
      return super.onKeyDown(keyCode, event);
    }

    return true;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The width is stored on every layout pass, because offsetFor reads it when placing slots.
    this.galleryWidth = (right - left);
    // Slots are repositioned against the visible slot only when the bounds changed.
    if (changed) {
      this.pages[0].scrollTo(0, 0, this.page);
      this.pages[1].scrollTo(0, 0, this.page);
      this.pages[2].scrollTo(0, 0, this.page);
    }
  }

  /**
   * Indices always start at 0.
   */
  public int getFirstIndex()
  {
    return 0;
  }

  /**
   * An empty adapter gives 0, the same as getFirstIndex, so wrapping logic still sees a one-item
   * range.
   */
  public int getLastIndex() {
    return getItemCount() == 0 ? 0 : getItemCount() - 1;
  }
}
