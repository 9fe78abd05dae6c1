/*
 * Loads notifications for a tab, drops message notifications, and hands the result or an error to
 * the view. Paging and reloads go through loadPage with a 50-item limit and an offset taken from
 * the request. handleNotification picks a view navigation call from the runtime type of the tapped
 * notification. For redirect links it first tries an in-app route and otherwise opens the link
 * externally. The view must be attached before any of these calls, since each uses it.
 */
package store.panda.client.presentation.screens.notifications.tab

import rx.functions.Func1
import timber.log.Timber
import store.panda.client.form.ReviewDraft
import store.panda.client.deeplink.DeepLinkRouter
import store.panda.client.paging.PagingRequest
import store.panda.client.data.model.AlternateStoreNotification
import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.Category
import store.panda.client.data.model.CategoryNotification
import store.panda.client.data.model.ContentInboxNotification
import store.panda.client.data.model.ContentNotification
import store.panda.client.data.model.InboxNotification
import store.panda.client.data.model.InsertionContent
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.MessageNotification
import store.panda.client.data.model.Notification
import store.panda.client.data.model.NotificationTab
import store.panda.client.data.model.RedirectLinkNotification
import store.panda.client.data.model.StoreNotification
import store.panda.client.data.remote.params.PageParams
import store.panda.client.mapper.InsertionNameMapper
import store.panda.client.repository.NotificationsRepository
import store.panda.client.presentation.base.BasePresenter

class NotificationTabPresenter(
        private val notificationsProvider: NotificationsRepository,
        private val deepLinksManager: DeepLinkRouter,
        private val insertionTypeMapper: InsertionNameMapper
) : BasePresenter<NotificationsView>() {

    // Removes message notifications from the loaded list
    class NotificationFilter : Func1<List<Notification<out BaseModel?>>, List<Notification<out BaseModel?>>> {

        /**
         * The filter keeps no state, so one shared instance serves every load.
         */
        companion object {
            val instance = NotificationFilter()
        }

        override fun call(items: List<Notification<out BaseModel?>>): List<Notification<out BaseModel?>> {
            // Builds a new list and leaves the input as it was, keeping order; [product, message,
            // category] becomes [product, category].
            val result = ArrayList<Notification<out BaseModel?>>()
            for (item in items) {
                if (item !is MessageNotification) {
                    result.add(item)
                }
            }
            return result
        }
    }

    fun loadNotifications(notificationsType: NotificationTab) {
        // Always loads the first page, using a default PagingRequest.
        loadPage(notificationsType)
    }

    fun loadPage(notificationsType: NotificationTab, pagingRequest: PagingRequest = PagingRequest()) {
        // Every request, paging included, switches the view to its loading child first.
        view.showLoading()
        // For example, a request with offset 100 asks for up to 50 items starting at offset 100.
        val pageParams = PageParams().limit(50).offset(pagingRequest.offset)
        subscribe(
                notificationsProvider.getNotifications(notificationsType, pageParams)
                        .map(NotificationFilter.instance),
                { notifications ->
                    view.showNotifications(notifications, notificationsType)
                },
                { e ->
                    Timber.e(e)
                    // The error is logged, then the view shows its retry screen.
                    view.showError()
                }
        )
    }

    fun handleNotification(notificationItem: Notification<out BaseModel?>) {
        // The first matching branch wins, so branch order matters if these types are related;
        // types with no branch are ignored.
        when (notificationItem) {
            is InboxNotification -> {
                view.showErrorMessage(notificationItem.content.id)
            }

            is ContentInboxNotification -> {
                // Throws ClassCastException if the content is not InsertionContent.
                val content = notificationItem.content as InsertionContent
                val metaData = InsertionMetaData(
                        id = content.promoId,
                        title = content.screenTitle,
                        type = insertionTypeMapper.map(notificationItem.targetScreen)
                )
                view.showDetails(metaData)
            }

            is ContentNotification -> {
                // Only the product id is set on the draft passed to the product screen.
                val productParams = ReviewDraft.ReviewDraftBuilder()
                        .withProductId(notificationItem.content.id)
                        .build()
                view.showProduct(productParams)
            }

            is AlternateStoreNotification -> {
                view.openLink(notificationItem.content.id)
            }

            is CategoryNotification -> {
                val category = Category(
                        notificationItem.content.id,
                        notificationItem.content.icon,
                        notificationItem.content.title
                )
                view.showFilterOptions(category)
            }

            is StoreNotification -> {
                view.showInfoMessage(notificationItem.content.promocode)
            }

            is RedirectLinkNotification -> {
                val link = notificationItem.content.redirectLink
                // Only app links are tried as in-app routes; if resolveRoute returns null, the
                // link falls through to the external view below.
                if (deepLinksManager.isPandaoLink(link)) {
                    link.let {
                        val intentWrapper = deepLinksManager.resolveRoute(link)
                        if (intentWrapper != null) {
                            view.showFilters(intentWrapper)
                            return
                        }
                    }
                }

                // An exception from starting the external activity is logged and reported through
                // hideLoading, which shows the redirect error.
                try {
                    view.showSnackbar(link)
                } catch (e: Exception) {
                    Timber.e(e)
                    view.hideLoading()
                }
            }

            else -> {
            }
        }
    }
}
