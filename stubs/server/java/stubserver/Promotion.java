// Replacement backend (stand-in for the app's server): banner and top ads, opening-screen ads, agent programme (issue 10).
package stubserver;

final class Promotion implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
