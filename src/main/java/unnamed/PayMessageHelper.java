package unnamed;

import com.elreza.entity.TMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the detail lines of a pay-order answer into the texts the success page shows.
 */
public class PayMessageHelper {

	public static ArrayList<String> buildPayMessages(List detailItems) {
		ArrayList<String> messages = new ArrayList<String>();
		for (int i = 0; detailItems != null && i < detailItems.size(); i++) {
			messages.add(((TMessage) detailItems.get(i)).getContent());
		}
		return messages;
	}
}
