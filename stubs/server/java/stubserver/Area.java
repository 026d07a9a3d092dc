// Replacement backend (stand-in for the app's server): a group of endpoints that registers its routes.
package stubserver;

public interface Area {
	/** Registers this area's routes with {@link BackendServer#route}. */
	void register(BackendServer server);
}
