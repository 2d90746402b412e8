/*
 * String slicing around the first or last occurrence of a delimiter, with fixed results for null
 * or empty arguments.
 */
package unnamed;

import android.text.TextUtils;

public final class StringCuts extends ConfigBase {

    /**
     * Returns the input unchanged when it or the delimiter is null or empty, or when the delimiter
     * is absent. Otherwise it returns the part before the first occurrence: ("a=b=c", "=") → "a".
     */
    public static String substringBefore(String fullString, String delimiter) {
        String result = fullString;
        if (TextUtils.isEmpty(fullString) || TextUtils.isEmpty(delimiter)) {
            return result;
        } else {

            int delimPos = fullString.indexOf(delimiter);
            if (delimPos != -1) {
                result = fullString.substring(0, delimPos);
            }
            return result;
        }
    }

    /**
     * Example: ("x[ab]y", "[", "]") gives "ab]y" after "[", then "ab" before "]". If open is
     * missing, the inner call gives "" and so does the result. If close is missing, everything
     * after open is returned.
     */
    public static String substringBetween(String fullString, String open, String close) {
        return StringCuts.substringBefore(StringCuts.substringAfter(fullString, open), close);
    }

    /**
     * Unlike substringBefore, an empty or absent delimiter gives "" rather than the input; null or
     * empty input is returned as is. ("a=b=c", "=") → "b=c".
     */
    public static String substringAfter(String fullString, String delimiter) {
        String result = "";
        if (TextUtils.isEmpty(fullString)) {
            return fullString;
        } else if (TextUtils.isEmpty(delimiter)) {
            return result;
        } else {
            int delimPos = fullString.indexOf(delimiter);
            if (delimPos == -1) {
                return result;
            } else {
                return fullString.substring(delimPos + delimiter.length());
            }
        }
    }

    /**
     * Also gives "" when the last occurrence ends the string: ("a=b=", "=") → "", and ("a=b=c",
     * "=") → "c".
     */
    public static String substringAfterLast(String fullString, String delimiter) {
        String result = "";
        if (TextUtils.isEmpty(fullString)) {
            return fullString;
        } else if (TextUtils.isEmpty(delimiter)) {
            return result;
        } else {
            int delimPos = fullString.lastIndexOf(delimiter);
            if (delimPos == -1 || (delimPos == fullString.length() - delimiter.length())) {
                return result;
            } else {
                return fullString.substring(delimPos + delimiter.length());
            }
        }
    }
}
