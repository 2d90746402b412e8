package unnamed;

/**
 * Told by MyScroll when its content scrolls past its pull position and when it scrolls back.
 */
public interface ScrollPositionListener {
	void onScrolledPast();

	void onScrolledBack();
}
