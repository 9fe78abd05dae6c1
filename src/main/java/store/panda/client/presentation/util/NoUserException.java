package store.panda.client.presentation.util;

/**
 * Thrown when no signed-in user is stored on the device.
 */
public class NoUserException extends Exception {

    public NoUserException() {
        super("No user is stored");
    }
}
