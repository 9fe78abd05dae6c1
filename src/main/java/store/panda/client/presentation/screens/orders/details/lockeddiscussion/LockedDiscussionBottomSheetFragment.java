/*
 * A bottom sheet that offers two actions, starting a chat or closing. Each button click goes from
 * the generated view binding to a package-private handler here, and from there to
 * LockedDiscussionPresenter, which dismisses the sheet through the LockedDiscussionView interface.
 * The setup order matters: the presenter is injected, then attached, and only then are the views
 * bound.
 */
package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseBottomSheetDialog;
import store.panda.client.presentation.base.BaseDaggerActivity;

public class LockedDiscussionBottomSheetFragment extends BaseBottomSheetDialog implements LockedDiscussionView {

 /**
  * Left package-private so the generated members injector can assign it directly. It stays null
  * until the inject call in onViewCreated.
  */
 LockedDiscussionPresenter presenter;
 private Unbinder unbinder;

 public static LockedDiscussionBottomSheetFragment newInstance() {
  return new LockedDiscussionBottomSheetFragment();
 }

 void onChatRequested() {
  presenter.requestChat();
 }

 void onCloseButtonClicked() {
  presenter.close();
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  return inflater.inflate(R.layout.fragment_locked_discussion, container, false);
 }

 @Override
 public void onDestroyView() {
  // The click listeners are cleared before the presenter detaches.
  unbinder.unbind();
  presenter.detachView();
  super.onDestroyView();
 }

 @Override
 public void onViewCreated(View view, Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);

  ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
  presenter.attachView(this);
  unbinder = ButterKnife.bind(this, view);
 }
}
