// Replacement backend (stand-in for the app's server): products: browse, search, details, favourites, reviews, publish and manage (issues 4, 6, 8).
package stubserver;

final class Products implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
