// Replacement backend (stand-in for the app's server): account settings, profile, verification and agreements (issue 5).
package stubserver;

final class Profile implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
