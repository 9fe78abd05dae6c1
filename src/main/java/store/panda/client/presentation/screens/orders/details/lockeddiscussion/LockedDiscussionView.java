/*
 * The one callback the presenter needs from the sheet.
 */
package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import store.panda.client.presentation.base.MvpView;

public interface LockedDiscussionView extends MvpView {

 void dismiss();
}
