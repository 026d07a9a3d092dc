// Replacement backend (stand-in for the app's server): wallet, pay password, pest identification, market prices (issue 13).
package stubserver;

public final class Wallet implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
