package unnamed;

/**
 * Pull-to-refresh callback of CustomListView: onBack runs when the list asks for a reload.
 */
public interface OnBackListener {
	void onBack();
}
