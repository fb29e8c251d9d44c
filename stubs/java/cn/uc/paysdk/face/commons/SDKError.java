/* Stand-in for the UC pay SDK, a billing service: an error answer. */
package cn.uc.paysdk.face.commons;

public class SDKError {
	private final int code;
	private final String message;

	public SDKError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
