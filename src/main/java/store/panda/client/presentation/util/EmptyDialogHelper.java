/*
 * attach() takes a dialog callback and returns at once without using it.
 */
package store.panda.client.presentation.util;

public final class EmptyDialogHelper {

    public static void attach(DialogFactory.DialogCallback callback) {
    }

}
