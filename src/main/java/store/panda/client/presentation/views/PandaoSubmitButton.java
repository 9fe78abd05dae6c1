/*
 * Shows a button that switches between a normal state, whose label depends on whether the button
 * is selected, and a loading state that shows loading text, hides the compound drawables and draws
 * a spinner centred over the button. setLoadingState(null) enters loading, while a Boolean result
 * sets the selection and returns to normal. Labels come from a TextSelector; the XML constructors
 * build a StateTexts from styled attributes and pick a spinner drawable. While loading, onDraw
 * paints the spinner and either starts an Animatable drawable once or steps a plain drawable's
 * level from an alpha-animation clock, requesting a new frame each time.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.Arrays;


import ru.pandao.client.R;

public class PandaoSubmitButton extends AppCompatButton {

    /**
     * Supplies the normal-state label for a given selection flag and a separate label shown while
     * loading.
     */
    public interface TextSelector {
        CharSequence getText(boolean selected);
        CharSequence getLoadingText();
    }

    /**
     * Holds three fixed labels, and getText picks the selected or unselected one; as a non-static
     * inner class it can only be created inside a button instance, as init and readAttributes do.
     */
    public class StateTexts implements TextSelector {

        private CharSequence selectedText;
        private CharSequence unselectedText;
        private CharSequence loadingText;

        @Override
        public CharSequence getLoadingText() {
            return loadingText;
        }

        public CharSequence getSelectedText() {
            return selectedText;
        }

        public CharSequence getUnselectedText() {
            return unselectedText;
        }

        @Override
        public CharSequence getText(boolean selected) {
            return selected ? getSelectedText() : getUnselectedText();
        }

        public void setSelectedText(CharSequence selectedText) {
            this.selectedText = selectedText;
        }

        public void setUnselectedText(CharSequence unselectedText) {
            this.unselectedText = unselectedText;
        }

        public void setLoadingText(CharSequence loadingText) {
            this.loadingText = loadingText;
        }
    }

    /**
     * True from showLoadingState until showNormalState; onDraw paints the spinner only while it is
     * set, and updateText switches to the loading label.
     */
    private boolean loading;
    private Drawable spinnerDrawable;
    /**
     * Set only when the spinner is not Animatable, and alphaAnimation and transformation are
     * created only in that case, so onDraw reads them only when this flag is true.
     */
    private boolean usesAlphaAnimation;
    private Animation alphaAnimation;
    private Transformation transformation;
    /**
     * Left, top, right and bottom compound drawables captured on entering loading and put back on
     * leaving it; null until the first loading state.
     */
    private Drawable[] savedCompoundDrawables;
    /**
     * Raised on entering loading so the next draw starts an Animatable spinner once; for other
     * drawables it stays raised and is not used.
     */
    private boolean animationPending;
    private TextSelector textSelector;
    private boolean toggleClickable;

    /**
     * This path runs init instead of readAttributes, leaving an empty StateTexts and no spinner,
     * so no spinner is drawn and labels stay null until setTextSelector is called.
     */
    public PandaoSubmitButton(Context context) {

        super(context);

        init(context);
    }

    /**
     * Does nothing when no selector is set; otherwise it shows the loading label or the label for
     * the current selection.
     */
    private void updateText() {

        if (textSelector != null) {
            if (!loading) {
                setText(textSelector.getText(isSelected()));
            } else {
                setText(textSelector.getLoadingText());
            }
        }
    }

    /**
     * Dereferences textSelector directly, so a selector must be present; selection has to be set
     * first, which setLoadingState does before calling this.
     */
    public void showNormalState() {

        setText(textSelector.getText(isSelected()));

        if (savedCompoundDrawables != null) {
            setCompoundDrawablesWithIntrinsicBounds(
                savedCompoundDrawables[0],
                savedCompoundDrawables[1],
                savedCompoundDrawables[2],
                savedCompoundDrawables[3]);
        }

        if (toggleClickable) {
            setClickable(true);
        }
        loading = false;
        setClickable(true);
    }

    /**
     * Saves the compound drawables into their own four-slot array before clearing them, which is
     * what lets showNormalState restore them later.
     */
    public void showLoadingState() {

        setText(textSelector.getLoadingText());

        savedCompoundDrawables = Arrays.copyOf(getCompoundDrawables(), 4);
        setCompoundDrawables(null, null, null, null);

        if (toggleClickable) {
            setClickable(false);
        }
        loading = true;
        // The spinner's own start is deferred to onDraw, where the next frame after this call
        // starts an Animatable drawable.
        animationPending = true;
        setClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the button first puts the spinner on top of the button's background and text.
        super.onDraw(canvas);

        if (spinnerDrawable != null && loading) {
            canvas.save();
            // Centres the spinner using its minimum size with integer division, for example a
            // 200×48 button and a 24×24 spinner translate by (88, 12); the drawable's bounds start
            // at the origin, as set in readAttributes.
            canvas.translate(
                getWidth() / 2 - spinnerDrawable.getMinimumWidth() / 2,
                getHeight() / 2 - spinnerDrawable.getMinimumHeight() / 2);
            spinnerDrawable.draw(canvas);
            canvas.restore();
            long time = getDrawingTime();
            // The 0-to-1 alpha value becomes a level from 0 to 10000, so 500 ms into the 2000 ms
            // cycle gives level 2500; posting an invalidate keeps frames coming for as long as
            // loading lasts.
            if (usesAlphaAnimation) {
                // Non-animatable drawables are animated through their level
                alphaAnimation.getTransformation(time, transformation);
                float scale = transformation.getAlpha();
                spinnerDrawable.setLevel((int)(scale * 10000));
                ViewCompat.postInvalidateOnAnimation(this);
            }
            // Clearing the flag after start means later frames do not restart the Animatable
            // spinner.
            if (animationPending) {
                if (spinnerDrawable instanceof Animatable) {
                    ((Animatable) spinnerDrawable).start();
                    animationPending = false;
                }
            }
        }
    }

    /**
     * A null result means the work is still in progress; true or false is treated as a finished
     * result, so setLoadingState(true) selects the button and shows the selected label.
     */
    public void setLoadingState(Boolean result) {
        if (result == null) {
            showLoadingState();
        } else {
            setSelected(result);
            showNormalState();
        }
    }

    /**
     * Keeps the label in step with the selection; updateText tolerates a missing selector, so this
     * is safe to call before one is installed.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateText();
    }

    /**
     * Replaces the label source and refreshes the text at once for the current loading and
     * selection state.
     */
    public void setTextSelector(TextSelector textSelector) {
        this.textSelector = textSelector;
        updateText();
    }

    /**
     * The XML constructors skip init, so the text selector and spinner come only from
     * readAttributes.
     */
    public PandaoSubmitButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        readAttributes(context, attrs);
    }

    public PandaoSubmitButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        readAttributes(context, attrs);
    }

    private void init(Context context) {

        textSelector = new StateTexts();
        spinnerDrawable = null;
    }

    /**
     * Falls back to the default_spinner resource when no spinner attribute is given, so this path
     * ends with a non-null spinner unless a resource lookup returns null.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {

        TypedArray attrs = context.obtainStyledAttributes(attributeSet,
            R.styleable.PandaoSubmitButton);

        // Index 2: spinner drawable
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitSpinner)) {
            spinnerDrawable = attrs.getDrawable(R.styleable.PandaoSubmitButton_submitSpinner);
        } else {
            spinnerDrawable =
                getResources().getDrawable(R.drawable.default_spinner);
        }

        // Both normal labels default to the button's current text from the layout, and the loading
        // label stays null unless the attribute supplies one.
        StateTexts stateTexts = new StateTexts();
        stateTexts.setLoadingText(null);
        stateTexts.setSelectedText(getText());
        stateTexts.setUnselectedText(getText());

        // Index 4: selected text
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitTextSelected)) {
            stateTexts.setSelectedText(attrs.getString(R.styleable.PandaoSubmitButton_submitTextSelected));
        }

        // Index 5: unselected text
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitTextUnselected)) {
            stateTexts.setUnselectedText(attrs.getString(R.styleable.PandaoSubmitButton_submitTextUnselected));
        }

        // Index 3: loading text
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitTextLoading)) {
            stateTexts.setLoadingText(attrs.getString(R.styleable.PandaoSubmitButton_submitTextLoading));
        }

        // Index 1: initial loading state
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitLoading)) {
            loading = attrs.getBoolean(R.styleable.PandaoSubmitButton_submitLoading, false);
        }

        // Index 0: toggle clickability with the loading state
        if (attrs.hasValue(R.styleable.PandaoSubmitButton_submitClickableToggle)) {
            toggleClickable = attrs.getBoolean(R.styleable.PandaoSubmitButton_submitClickableToggle, false);
        }

        // Installed after all the text attributes are read, so the state applied below uses the
        // final labels.
        textSelector = stateTexts;

        // Recycled only after every attribute read, because reading a recycled TypedArray is not
        // allowed.
        attrs.recycle();

        if (spinnerDrawable != null) {

            // Bounds at the intrinsic size from the origin; onDraw then moves the canvas rather
            // than the bounds to centre the spinner.
            spinnerDrawable.setBounds(
                0,
                0,
                spinnerDrawable.getIntrinsicWidth(),
                spinnerDrawable.getIntrinsicHeight());

            if (!(spinnerDrawable instanceof Animatable)) {
                // The alpha animation is never applied to a view; it only serves as a repeating
                // 0-to-1 clock that onDraw reads to set the drawable level.
                alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setRepeatMode(Animation.RESTART);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                alphaAnimation.setDuration(2000);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                // START_ON_FIRST_FRAME starts the clock at the first getTransformation call, so
                // the cycle begins with the first loading frame.
                alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
                usesAlphaAnimation = true;
                transformation = new Transformation();
            }

            // Applies the initial state from the submitLoading attribute now that the texts exist.
            if (loading) {
                showLoadingState();
            } else {
                showNormalState();
            }
        }
    }
}
