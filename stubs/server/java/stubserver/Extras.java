// Replacement backend (stand-in for the app's server): paid seller extras: VIP, shop rights, deposit, visibility, opportunity, card, coupons (issue 9).
package stubserver;

final class Extras implements Area {
	@Override
	public void register(BackendServer s) {
	}
}
