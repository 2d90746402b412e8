/*
 * Checked exception that can also carry an int error code, which stays -1 unless the
 * message-and-code constructor sets it.
 */
package unnamed;

public class ErrorCodeException extends Exception {
    private int errorCode = -1;

    public ErrorCodeException() {
    }

    public ErrorCodeException(Exception e) {
        super(e);
    }

    public ErrorCodeException(String message) {
        super(message);
    }

    public ErrorCodeException(String message, int code) {
        super(message);
        errorCode = code;
    }
}
