/*
 * Checked exception that carries a detail message plus a numeric error code and an error message.
 */
package unnamed;

public class ApiException extends Throwable
{
	private int errorCode;
	private String errorMessage;

	public ApiException(String detailMessage, int errorCode, String errorMessage)
	{
		super(detailMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
