/*
 * Shows the "order placed" bottom sheet and sends both close controls to OrderSuccessPresenter,
 * which calls back requestDismiss to dismiss the sheet. onViewCreated sets things up in order:
 * inject, attach the presenter, bind the views, then wire the clicks. onDestroyView undoes the
 * binding and the attachment.
 */
package store.panda.client.presentation.screens.orders.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseBottomSheetDialog;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView;

/**
 * Bottom sheet that tells the user the order has been placed. The close icon and the button both
 * close it.
 */
public class OrderSuccessBottomSheetFragment extends BaseBottomSheetDialog implements DismissibleView {

    /**
     * Filled by ButterKnife.bind in onViewCreated and cleared by unbind, so these are null outside
     * that window.
     */
    ImageView viewClose;
    Button buttonClose;

    /**
     * Set by the activity component's inject call, which needs the host activity to be a
     * BaseDaggerActivity or the cast throws.
     */
    OrderSuccessPresenter presenter;

    private Unbinder unbinder;

    public static OrderSuccessBottomSheetFragment newInstance() {
        return new OrderSuccessBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_fragment_order_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        presenter.attachView(this);
        // Binding must come before the two listener lines, because both views are still null until
        // bind fills them.
        unbinder = ButterKnife.bind(this, view);
        viewClose.setOnClickListener(v -> presenter.close());
        buttonClose.setOnClickListener(v -> presenter.close());
    }

    @Override
    public void requestDismiss() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The views are unbound first and the presenter detached after, so a click can no longer
        // reach a detached presenter.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }
}
