// Replacement backend (stand-in for the app's server): chat records, unread counts and customer service (issue 12).
package stubserver;

final class Chat implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
