/*
 * A cart quantity control with increment and decrement buttons, an amount label and a progress
 * spinner, inflated and bound in every constructor. One click listener, given through
 * setOnClickListener, is shared by the container and both buttons; lockClicks swaps in a
 * do-nothing listener and unlockClicks restores the saved one, and until setOnClickListener runs
 * both stored listeners are null. showProgress and showAmount toggle the spinner and label with
 * INVISIBLE, which keeps their layout space.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

public class CartOperationsView extends LinearLayout {
    LinearLayout layoutCartOperations;
    ImageButton imageButtonInc;
    ImageButton imageButtonDec;
    TextView textViewAmount;
    ProgressBar progressBarCart;

    private View.OnClickListener onClickListener;
    private View.OnClickListener noOpClickListener;

    public void lockClicks() {
        layoutCartOperations.setOnClickListener(noOpClickListener);
        imageButtonInc.setOnClickListener(noOpClickListener);
        imageButtonDec.setOnClickListener(noOpClickListener);
    }

    public void deactivateIncrement() {
        imageButtonInc.setActivated(false);
    }

    public void unlockClicks() {
        layoutCartOperations.setOnClickListener(onClickListener);
        imageButtonInc.setOnClickListener(onClickListener);
        imageButtonDec.setOnClickListener(onClickListener);
    }

    public void activateIncrement() {
        imageButtonInc.setActivated(true);
    }

    public void showAmount(){
        progressBarCart.setVisibility(INVISIBLE);
        textViewAmount.setVisibility(VISIBLE);
    }

    public void showProgress(){
        progressBarCart.setVisibility(VISIBLE);
        textViewAmount.setVisibility(INVISIBLE);
    }

    public void setAmount(int amount){
        textViewAmount.setText(String.valueOf(amount));
        // The content description carries the amount through the description_cart_item_amount
        // string so accessibility services read it.
        textViewAmount.setContentDescription(textViewAmount.getContext()
                .getString(R.string.description_cart_item_amount, String.valueOf(amount)));
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.noOpClickListener = v -> {};
        layoutCartOperations.setOnClickListener(onClickListener);
        imageButtonInc.setOnClickListener(onClickListener);
        imageButtonDec.setOnClickListener(onClickListener);
    }


    public CartOperationsView(Context context) {
        super(context);
        init();
    }

    public CartOperationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CartOperationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflates into this view itself and binds right after, so the fields exist before the
        // container is marked activated.
        inflate(getContext(), R.layout.view_cart_operations, this);
        ButterKnife.bind(this);
        layoutCartOperations.setActivated(true);
    }
}
