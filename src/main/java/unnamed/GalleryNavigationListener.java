/*
 * Callbacks for scroll start, page steps, item change and scroll end.
 */
package unnamed;

public interface GalleryNavigationListener {
	void onScrollStart();
	void onNext();
	void onPrevious();
	void onItemChanged();
	void onScrollEnd();
}
