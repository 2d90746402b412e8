/*
 * A plain mutable holder pairing an int code with a text string, which stay 0 and null until they
 * are set.
 */
package unnamed;

public class ValueHolder {
    private int code;
    private String text;


    public String getText() {
        return text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCode() {
        return code;
    }
}
