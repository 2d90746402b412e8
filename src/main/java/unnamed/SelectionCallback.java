package unnamed;

/**
 * Receives the position chosen in a selection dialog.
 */
public interface SelectionCallback {

	void onItemSelected(int position);
}
