/*
 * Shows an image for a URL string by trying, in turn, a bundled category icon, the application's
 * bitmap cache (getApiClient get/put) and an asynchronous ImageRequest whose results come back
 * through the RequestCallback methods. setUrlAndLoad sets the view tag to the URL before applyUrl
 * runs, and onLoaded/onFailed compare that tag with the delivered URL, so a result for a URL the
 * view no longer shows is neither displayed nor reported. A non-null loadTask marks a request in
 * flight: loadImage does nothing while it is set, and each callback clears it. onDraw checks the
 * cache on every draw and restarts loading when the bitmap is gone, and saved state keeps only the
 * URL.
 */
package com.elreza.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import unnamed.BitmapMemoryCache;
import unnamed.ImageLoadListener;
import unnamed.ImageRequest;
import unnamed.RequestCallback;
import unnamed.SavedStateCreator;
import unnamed.StringCuts;
import unnamed.StyleableIds;

public class AsyncImageView extends ImageView implements RequestCallback {
	private static final String TAG = AsyncImageView.class.getSimpleName();

	private static final int DEFAULT_PIC_ID = R.drawable.defaultpic_bg;

	protected Bitmap bitmap;
	protected String imageUrl;
	protected String requestTag = "";
	protected String requestExtra = "";
	protected boolean forceNetwork = false;
	/**
	 * Parallel to categoryIconNames: entry i here is the drawable for name i there, so both arrays
	 * must keep the same order and length.
	 */
	private int[] categoryIds = { R.drawable.icon_fenlei_dianying,
			R.drawable.icon_fenlei_jiudian, R.drawable.icon_fenlei_lvyou,
			R.drawable.icon_fenlei_meirong, R.drawable.icon_fenlei_meishi,
			R.drawable.icon_fenlei_shenghuo, R.drawable.icon_fenlei_wanggou, R.drawable.icon_fenlei_yule };
	private String[] categoryIconNames = { "icon_fenlei_dianying",
			"icon_fenlei_jiudian", "icon_fenlei_lvyou",
			"icon_fenlei_meirong", "icon_fenlei_meishi",
			"icon_fenlei_shenghuo", "icon_fenlei_wanggou", "icon_fenlei_yule" };
	protected ImageLoadListener listener;
	protected ImageRequest loadTask;
	/**
	 * Set by onFailed and cleared by setUrlAndLoad, applyUrl and onLoaded; while true, onDraw
	 * stops retrying the load.
	 */
	protected boolean loadFailed;

	/**
	 * When true, applyUrl only reads the cache and never starts a request, and onDraw does not
	 * retry.
	 */
	protected boolean cacheEnabled;
	protected boolean localIconMode;
	protected boolean needsWatermark;

	/**
	 * When true, onDraw skips its cache check and only draws.
	 */
	boolean skipRecycleCheck = false;
	/**
	 * Selects the case in showPlaceholder (0, 1 or 2); any other value leaves the current drawable
	 * unchanged.
	 */
	private int placeholderType = 0;

	public AsyncImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.pairAttrs, defStyle, 0);

		a.recycle();
	}

	/**
	 * Matches only in localIconMode, comparing the text after the last "/" (lower-cased, cut
	 * before its first ".") with each name; for example ".../ICON_FENLEI_YULE.png" becomes
	 * "icon_fenlei_yule" and picks the last drawable. Returns false when nothing matches, so the
	 * caller falls back to the cache or the network.
	 */
	private boolean loadFromLocalResource(String imageUrl) {
		int categoryId = -1;
		if (localIconMode) {
			int index = 0;
			for (String iconName : categoryIconNames) {
				String categoryIconName = StringCuts.substringAfterLast(
						imageUrl, "/");
				categoryIconName = StringCuts.substringBefore(
						categoryIconName.toLowerCase(), ".");
				if (iconName.equals(categoryIconName)) {
					categoryId = categoryIds[index];
				}
				++index;
			}
		}
		if (categoryId != -1) {
			bitmap = BitmapFactory.decodeResource(getResources(), categoryId);
			// getContext() must be an Activity here; the decoded icon is put into the shared cache
			// under the URL so onDraw's lookup finds it.
			WoContext context = (WoContext) ((Activity) getContext())
					.getApplication();
			context.getApiClient().put(imageUrl, bitmap);
			showBitmap();
			this.imageUrl = imageUrl;
			// The tag must equal the URL for onLoaded and onFailed to accept results for this
			// view.
			setTag(imageUrl);
			return true;
		}
		return false;
	}

	private void initDefaults() {
		cacheEnabled = false;
	}

	public void setPlaceholderType(int type) {

		this.placeholderType = type;
	}

	public void setOnLoadListener(ImageLoadListener listener) {
		this.listener = listener;
	}

	/**
	 * URLs containing "wwsid" always start a new request, turning cache mode off and skipping the
	 * cache lookup; other URLs reuse the current bitmap when the URL is unchanged, and otherwise
	 * cancel, then reload or read the cache.
	 */
	protected void applyUrl(String url) {

		if (!TextUtils.isEmpty(url) && url.contains("wwsid")) {

			cacheEnabled = false;
			loadFailed = false;
			imageUrl = url;

			loadTask = new ImageRequest(imageUrl, this);
			loadTask.start(getContext(), localIconMode, needsWatermark,
					requestTag, requestExtra, forceNetwork);

		} else {

			// The same URL with a live bitmap is only shown again, so repeated binds to one URL
			// start no request.
			if ((bitmap != null) && !bitmap.isRecycled() && (url != null)
					&& url.equals(imageUrl)) {
				showBitmap();
				return;
			}

			// Cancelled before imageUrl changes, so a pending request for the old URL does not
			// finish into the new one.
			cancelLoad();

			imageUrl = url;

			if (TextUtils.isEmpty(imageUrl)) {
				bitmap = null;
				showPlaceholder();
			} else {
				// With the cache disabled, reload() still checks the cache first and only then
				// goes to the network.
				if (!cacheEnabled) {
					reload();

				} else {
					bitmap = ((WoContext) getContext()
							.getApplicationContext()).getApiClient().get(imageUrl);
					if (bitmap != null)
						showBitmap();
					else
						showPlaceholder();
				}
			}
		}
	}

	@Override
	public void onStart(ImageRequest req) {
		if (listener != null)
			listener.onLoadStart(this);
	}

	@Override
	public void onLoaded(ImageRequest req, Bitmap bitmap, String url) {

		// The bitmap is stored even when the tag no longer matches; it is shown and reported only
		// when it does.
		this.bitmap = bitmap;

		String tag = (String) getTag();
		if ((tag != null) && tag.equals(url)) {
			showBitmap();
			if (listener != null)
				listener.onLoadSuccess(this, bitmap, url);
		}
		loadTask = null;
		loadFailed = false;
	}

	@Override
	public void onFailed(ImageRequest req, Throwable failException, String url) {
		loadTask = null;
		String tag = (String) getTag();
		if ((tag != null) && tag.equals(url) && (listener != null)) {
			listener.onLoadFailed(this, failException);
		}
		// Marking the failure stops onDraw from starting the same request again on each draw.
		loadFailed = true;

	}

	@Override
	public void onCancelled(ImageRequest req) {
		// Reported to the listener as a failure with a null exception; loadFailed is left
		// unchanged.
		loadTask = null;
		if (listener != null)
			listener.onLoadFailed(this, null);
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		if (this.cacheEnabled == cacheEnabled)
			return;
		this.cacheEnabled = cacheEnabled;
		// Turning the cache off starts a load right away; turning it on only stops later loads.
		if (!cacheEnabled) {
			reload();
		}
	}

	public void setImageUrlWithIconMode(boolean iconMode, String url) {
		// Set before the lookup because loadFromLocalResource reads localIconMode.
		this.localIconMode = iconMode;
		if (!loadFromLocalResource(url))
			setUrlAndLoad(url);
	}

	// 该方法一定在设置imageUrl前调用
	public void setRequestParams(boolean needsWatermark, String tag, String extra) {
		// These values are read each time a request starts, so a change does not reach a request
		// already running.
		this.needsWatermark = needsWatermark;
		this.requestTag = tag;
		this.requestExtra = extra;
	}

	public boolean isLoading() {
		return loadTask != null;
	}

	public void reload() {
		loadImage(false);
	}

	public void setUrlAndLoad(String url) {
		loadFailed = false;
		setTag(url);
		applyUrl(url);
	}

	/**
	 * Steps in order: cache (skipped when isForceReload), local icon, then placeholder plus
	 * network request. It does nothing when imageUrl is null or a request is already running.
	 */
	public void loadImage(boolean isForceReload) {
		if (loadTask != null)
			return;

		if (imageUrl != null) {
			bitmap = null;
			if (!isForceReload)
				bitmap = ((WoContext) getContext()
						.getApplicationContext()).getApiClient().get(imageUrl);
			if (bitmap != null) {
				showBitmap();
			} else {
				if (!loadFromLocalResource(imageUrl)) {
					showPlaceholder();

					loadTask = new ImageRequest(imageUrl, this);
					loadTask.start(getContext(), localIconMode, needsWatermark,
							requestTag, requestExtra, forceNetwork);
				}
			}
		}
	}

	public void cancelLoad() {
		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}
	}

	public void loadUrlForced(String url) {
		// forceNetwork is not reset anywhere in this class, so every later request from this view
		// also carries it.
		this.forceNetwork = true;
		setUrlAndLoad(url);
	}

	protected void showBitmap() {
		setImageBitmap(bitmap);
	}

	protected void showPlaceholder() {
		// A bitmap already in the field is kept on screen instead of being replaced by the
		// placeholder.
		if (bitmap != null)
			return;
		switch (placeholderType) {
		case 0: {
			setImageResource(R.drawable.defaultspic_bg);
			break;
		}
		case 1: {
			setImageDrawable(null);
			break;
		}
		case 2: {
			setImageResource(DEFAULT_PIC_ID);
			break;
		}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!skipRecycleCheck) {
			Bitmap bitmap = null;
			BitmapMemoryCache bitmapManager = ((WoContext) ((Activity) getContext())
					.getApplication()).getApiClient();
			if (!TextUtils.isEmpty(imageUrl)) {
				bitmap = bitmapManager.get(imageUrl);
			}

			if ((bitmap == null) || bitmap.isRecycled()) {
				this.bitmap = null;
				showPlaceholder();
				if (!cacheEnabled && !loadFailed) {
					loadImage(false);
				}
			}
		}

		try {
			super.onDraw(canvas);
		} catch (Exception e) {

		}

	}

	@Override
	public void onRestoreInstanceState(Parcelable parcelable) {
		SavedState state = (SavedState) parcelable;
		super.onRestoreInstanceState(state.getSuperState());
		// The tag is restored before applyUrl so the restarted request's callbacks match this
		// view.
		setTag(state.savedUrl);
		applyUrl(state.savedUrl);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		SavedState state = new SavedState(parcelable);
		// Only the URL is saved; the bitmap is fetched again from the cache or the network on
		// restore.
		state.savedUrl = imageUrl;
		return state;
	}

	/**
	 * writeToParcel writes savedUrl after the super state, and the Parcel constructor reads it in
	 * the same order; the two must stay in step.
	 */
	public static class SavedState extends View.BaseSavedState {
	  String savedUrl;

	  public static final Parcelable.Creator CREATOR = new SavedStateCreator();


	  public SavedState(Parcel in) {
	    super(in);
	    this.savedUrl = in.readString();
	  }

	  SavedState(Parcelable superState) {
	    super(superState);
	  }

	  /**
	   * {@inheritDoc}
	   */
	  @Override
	  public void writeToParcel(Parcel out, int flags) {
	    super.writeToParcel(out, flags);
	    out.writeString(savedUrl);
	  }
	}
}
