package unnamed;

/**
 * Pull-to-refresh callback of MyScroll: onLoad runs when the page asks for a reload.
 */
public interface LoadListener {
	void onLoad();
}
