// Replacement backend (stand-in for the app's server): the home feed's notices, unread numbers and red dots (issue 4).
package stubserver;

public final class Home implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
