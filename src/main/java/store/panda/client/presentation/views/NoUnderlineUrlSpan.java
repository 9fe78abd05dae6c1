/*
 * A link span that keeps the platform's link styling, such as its colour, but turns off the
 * underline when it is drawn.
 */
package store.panda.client.presentation.views;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineUrlSpan extends URLSpan {

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);

    }
}
