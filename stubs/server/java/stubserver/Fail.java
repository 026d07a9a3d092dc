// Replacement backend (stand-in for the app's server): a failure answer {"status":status,"msg":msg}.
package stubserver;

public final class Fail extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/** The text the app already knows for a missing or unknown token (it shows no toast for it). */
	public static final String AUTH_MSG = "身份验证失败";

	public final int status;

	public Fail(int status, String msg) {
		super(msg, null, false, false);
		this.status = status;
	}

	/** Status 400 with the given message. */
	public static Fail bad(String msg) {
		return new Fail(400, msg);
	}

	/** Status 401 "身份验证失败". */
	public static Fail auth() {
		return new Fail(401, AUTH_MSG);
	}
}
