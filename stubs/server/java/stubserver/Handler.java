// Replacement backend (stand-in for the app's server): one endpoint; returns the answer's "data" or throws Fail.
package stubserver;

@FunctionalInterface
public interface Handler {
	/**
	 * Works out the answer's {@code data} from the request and the store. Return a {@link Reply} to
	 * give the success answer a message of its own; throw {@link Fail} for a failure answer.
	 */
	Object handle(Request req);
}
