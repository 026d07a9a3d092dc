// Replacement backend (stand-in for the app's server): purchase requests and quotes (issue 7).
package stubserver;

public final class Purchases implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
