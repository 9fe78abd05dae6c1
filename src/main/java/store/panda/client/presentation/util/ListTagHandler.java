/*
 * An Html.TagHandler that turns ul, ol and li tags into indentation and bullet spans. A stack of
 * ListTag objects tracks the open lists. On an opening li, the list on top of the stack marks
 * where the item starts. On the closing li, it swaps that mark for margin spans sized by the stack
 * depth. Ordered lists also write their own item numbers into the text.
 */
package store.panda.client.presentation.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    /**
     * Used only to measure a bullet's leading margin when the gap for nested bullets is computed.
     */
    private static final BulletSpan bulletSpan = new BulletSpan(10);
    private final Stack<ListTag> listStack = new Stack<>();

    @Override
    public void handleTag(boolean opening,
                          String tag,
                          Editable output,
                          XMLReader xmlReader) {
        if ("ul".equalsIgnoreCase(tag)) {
            if (opening) {
                listStack.push(new UnorderedListTag());
            } else {
                listStack.pop();
            }
        } else if ("ol".equalsIgnoreCase(tag)) {
            if (opening) {
                listStack.push(new OrderedListTag());
            } else {
                listStack.pop();
            }
        } else if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                listStack.peek().startItem(output);
            } else {
                // The stack size is the nesting level, so an item in a top-level list gets 1 and
                // an item inside a nested list gets 2.
                listStack.peek().renderItem(output, listStack.size());
            }
        } else {
            Log.d("TagHandler", "Found an unsupported tag " + tag);
        }
    }

    private abstract static class ListTag {
        protected abstract Object[] buildSpans(Editable output,
                                               int nestingLevel);

        /**
         * Starts the item on a fresh line and places this ListTag itself as a zero-width mark span
         * at that point, which renderItem later looks up.
         */
        public void startItem(Editable output) {
            if (output.length() > 0 &&
                    output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            int len = output.length();
            output.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        public final void renderItem(Editable output, int nestingLevel) {
            if (output.length() > 0 &&
                    output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            Object[] replacements = buildSpans(output, nestingLevel);
            int len = output.length();
            // The mark taken is the last ListTag span returned over the whole text, and its start
            // is where the item's text begins.
            ListTag listItem = findListSpan((Spanned)output);
            int end = output.getSpanStart(listItem);
            output.removeSpan(listItem);
            // An item that added no text leaves the mark at the end, so no spans are applied, but
            // the mark is still removed.
            if (end != len) {
                for (Object replacement : replacements) {
                    output.setSpan(replacement, end, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private ListTag findListSpan(Spanned text) {
            ListTag[] lists = text.getSpans(0, text.length(), ListTag.class);
            if (lists.length == 0) {
                return null;
            }
            return lists[lists.length - 1];
        }
    }

    private static class UnorderedListTag extends ListTag {
        @Override
        protected Object[] buildSpans(Editable output,
                                      int nestingLevel) {
            // Level 1 has no indent and a bullet gap of 10. Level 2 indents 20, and its gap
            // shrinks by the bullet's own margin. Level 3 indents 40, and its gap shrinks by a
            // further 20.
            int leadingMargin = 10;
            if (nestingLevel > 1) {
                leadingMargin = 10 - bulletSpan.getLeadingMargin(true);
                if (nestingLevel > 2) {
                    leadingMargin -= (nestingLevel - 2) * 2 * 10;
                }
            }
            return new Object[] { new LeadingMarginSpan.Standard((nestingLevel - 1) * 2 * 10),
                    new BulletSpan(leadingMargin) };
        }
    }

    private static class OrderedListTag extends ListTag {
        /**
         * Starts at 1 and goes up by one per item. Each ol pushes a new tag, so numbering restarts
         * for every list.
         */
        private int itemNumber;

        public OrderedListTag() {
            this(1);
        }

        public OrderedListTag(int itemNumber) {
            this.itemNumber = itemNumber;
        }

        @Override
        public void startItem(Editable output) {
            super.startItem(output);
            // Appended after the mark, so the number and its ". " fall inside the item's span
            // range.
            output.append(Integer.toString(itemNumber++)).append(". ");
        }

        @Override
        protected Object[] buildSpans(Editable output,
                                      int nestingLevel) {
            // Level 1 gives 0 and level 2 gives 20. From level 3 on the subtraction keeps it at
            // 20; for example, level 4 is 60 minus 40.
            int leadingMargin = (nestingLevel - 1) * 2 * 10;
            if (nestingLevel > 2) {
                leadingMargin -= (nestingLevel - 2) * 2 * 10;
            }
            return new Object[] { new LeadingMarginSpan.Standard(leadingMargin) };
        }
    }
}
