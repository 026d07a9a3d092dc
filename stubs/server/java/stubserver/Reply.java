// Replacement backend (stand-in for the app's server): a success answer with its own message.
package stubserver;

public final class Reply {
	public final String msg;
	public final Object data;

	public Reply(String msg, Object data) {
		this.msg = msg;
		this.data = data;
	}
}
