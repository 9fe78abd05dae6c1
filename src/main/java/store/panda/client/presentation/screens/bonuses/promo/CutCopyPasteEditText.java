/*
 * An AppCompat edit text that reports cut, copy and paste menu actions to one optional listener.
 * onTextContextMenuItem lets the superclass carry out the action first and only then calls the
 * matching notify method, so the listener sees the field as it is after the action. With no
 * listener set, the notify methods do nothing.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CutCopyPasteEditText extends AppCompatEditText {

    private OnCutCopyPasteListener listener;

    public CutCopyPasteEditText(final Context context) {
        super(context);
    }

    public void notifyCopy() {
        if (listener != null) {
            listener.onCopy();
        }
    }

    public void notifyCut() {
        if (listener != null) {
            listener.onCut();
        }
    }

    public void notifyPaste() {
        if (listener != null) {
            listener.onPaste();
        }
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        // The superclass runs first so that on paste the clipboard text is already in the field
        // when onPaste fires. Ids other than cut, copy and paste pass through with no
        // notification, and the superclass result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                notifyCut();
                break;
            case android.R.id.copy:
                notifyCopy();
                break;
            case android.R.id.paste:
                notifyPaste();
                break;
        }
        return consumed;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns notifications off.
     */
    public void setOnCutCopyPasteListener(final OnCutCopyPasteListener listener) {
        this.listener = listener;
    }

    public CutCopyPasteEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPasteEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }
}
