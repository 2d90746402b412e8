package unnamed;

/**
 * Told the size of an image once ImageLoader has it (0, 0 when the download failed).
 */
public interface ImageSizeListener {
	void onSize(int width, int height);
}
