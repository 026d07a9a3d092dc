// Replacement backend (stand-in for the app's server): the circle: posts, comments, likes, follows (issue 11).
package stubserver;

final class Circle implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
