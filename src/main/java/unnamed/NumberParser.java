package unnamed;

import java.text.DecimalFormat;

/**
 * 数字解析器
 * 
 */
public class NumberParser {
	public static final DecimalFormat priceFormat = new DecimalFormat("#0.00");
	private static final int MAX_AMOUNT = 999;

	public static int parsePositiveInt(String s) {
		// Null, unparseable, negative and zero input all give 1, so the result is never below 1.
		int result = 1;
		try {
			result = Integer.parseInt(s);

			if (result < 0) {
				result = 1;
			}
		} catch (Exception e) {
		}
		return Math.max(result, 1);
	}
	
	public static int parseQuantityLimit(String minCountStr, String maxCountStr) {
		int minAmount = MAX_AMOUNT;
		try {
			int value = Integer.parseInt(minCountStr);
			if (value < 0)
				minAmount = MAX_AMOUNT;
			else
				minAmount = value;
		} catch (Exception e) {
		}

		int maxAmount = MAX_AMOUNT;
		try {
			int value = Integer.parseInt(maxCountStr);
			if (value <= 0) {
				maxAmount = MAX_AMOUNT;
			} else {
				maxAmount = value;
			}
		} catch (Exception e) {
		}

		// A negative or unparseable min and a non-positive or unparseable max both count as 999,
		// and the smallest of the three values is returned. Example: "5" and "0" give min 5 and
		// max 999, so the result is 5.
		return Math.min(MAX_AMOUNT, Math.min(minAmount, maxAmount));

	}
}
