// Replacement backend (stand-in for the app's server): orders, addresses, payment, after-sale and sold orders (issues 6, 8).
package stubserver;

final class Orders implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
