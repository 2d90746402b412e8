package unnamed;

/**
 * Told by FlingGallery which item was tapped.
 */
public interface OnPageSelectListener {
	void onItemSelected(int position);
}
