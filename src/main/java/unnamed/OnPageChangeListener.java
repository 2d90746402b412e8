package unnamed;

/**
 * Told by FlingGallery which page it moved to.
 */
public interface OnPageChangeListener {
	void onPageChanged(int page);
}
