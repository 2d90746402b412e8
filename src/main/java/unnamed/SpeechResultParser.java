package unnamed;

import com.iflytek.speech.RecognizerResult;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Joins the texts of the iFlytek recognizer results and drops punctuation, so the words can be
 * used as a search keyword.
 */
public class SpeechResultParser {

	public String parse(ArrayList results) {
		StringBuilder text = new StringBuilder();
		for (RecognizerResult result : (ArrayList<RecognizerResult>) results) {
			text.append(result.text);
		}
		return Pattern.compile("\\p{P}").matcher(text.toString()).replaceAll("").trim();
	}
}
