package unnamed;

/**
 * Letter sidebar callback: gets the letter (or "#", "热门") under the finger.
 */
public interface LetterChangedListener {
	void onLetterChanged(String letter);
}
