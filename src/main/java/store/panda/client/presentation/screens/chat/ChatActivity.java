/*
 * Hosts a chat screen in support or merchant mode, chosen by the chat-type extra that the static
 * intent factories set. onCreate binds views, sets up the message list with an endless-scroll
 * pager, registers a connectivity receiver and attaches itself to ChatPresenter with the extras
 * for that mode. onStart and onStop start and stop the chat, and onDestroy undoes the setup. User
 * actions go to the presenter, which calls back through the ChatView methods, most of them
 * forwarding to MessagesAdapter or showing snackbars, dialogs and the upload panel.
 */
package store.panda.client.presentation.screens.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pandao.client.R;

import store.panda.client.data.model.FileData;
import store.panda.client.data.model.HelpSection;
import store.panda.client.data.model.RawFileData;
import store.panda.client.data.remote.misc.DiscussionSolutionVariant;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.chat.message.MessageSpacingDecoration;
import store.panda.client.presentation.screens.chat.message.MessagesAdapter;
import store.panda.client.presentation.screens.chat.message.entity.ChatDateItem;
import store.panda.client.presentation.screens.chat.message.entity.MessageItem;
import store.panda.client.presentation.screens.chat.rateoperator.RateOperatorActivity;
import store.panda.client.presentation.screens.gallery.GalleryActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.FileUtils;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.UiUtils;

public class ChatActivity extends BaseDaggerActivity implements ChatView {

    /**
     * Fade-out length in milliseconds for the upload panel in hideFilesUploadingProgress; the two
     * alpha values are the end of that fade and the reset applied after it.
     */
    private static final int ALPHA_ANIMATION_DURATION = 300;
    private static final float ALPHA_TRANSPARENT = 0f;
    private static final float ALPHA_VISIBLE = 1f;
    /**
     * Scale for upload percentages, computed as done * 100 / total in integer math.
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * Cap on how many images the gallery picker may return in merchant mode.
     */
    private static final int REQUESTED_IMAGES_COUNT = 5;
    /**
     * Request codes that onActivityResult tells apart; each result is handled only when its own
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_IMAGES = 4366;
    private static final int REQ_CHOOSE_FILE = 145;
    private static final int REQ_RATE_OPERATOR = 146;

    private static final String EXTRA_DEPARMENT = "department";
    private static final String EXTRA_DISCUSSION_ID = "discussion";
    private static final String EXTRA_CHAT_TYPE = "chat_type";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_INITIAL_MESSAGE = "message";

    /**
     * Values stored under EXTRA_CHAT_TYPE; a missing extra is read as CHAT_TYPE_SUPPORT.
     */
    private static final int CHAT_TYPE_SUPPORT = 0;
    private static final int CHAT_TYPE_MERCHANT = 1;

    /**
     * Support chat for an existing discussion; the discussion id later becomes the draft passed to
     * attachWebimChat.
     */
    public static Intent createStartIntent(Context context, String discussionId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_SUPPORT);
        intent.putExtra(EXTRA_DEPARMENT, HelpSection.DISCUSSIONS);
        intent.putExtra(EXTRA_DISCUSSION_ID, discussionId);
        return intent;
    }

    public static Intent createStartIntentDiscussion(Context context, String discussionId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_SUPPORT);
        intent.putExtra(EXTRA_DEPARMENT, HelpSection.DISCUSSIONS);
        intent.putExtra(EXTRA_DISCUSSION_ID, discussionId);
        return intent;
    }

    /**
     * Support chat in the FAQ section; no discussion id is set, so the draft stays null.
     */
    public static Intent createStartIntentFaq(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_DEPARMENT, HelpSection.FAQ);
        intent.putExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_SUPPORT);
        return intent;
    }

    /**
     * Merchant chat keyed by order id; no department is set, which works because onCreate reads
     * the department only in the support branch.
     */
    public static Intent createStartIntentMerchant(Context context, String orderId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_MERCHANT);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    /**
     * FAQ support chat with an initial message that onCreate hands to the presenter.
     */
    public static Intent createIntent(Context context, String message) {
        Intent intent = createStartIntentFaq(context);
        intent.putExtra(EXTRA_INITIAL_MESSAGE, message);
        intent.putExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_SUPPORT);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return createStartIntentFaq(context);
    }

    Toolbar toolbar;

    RecyclerView recyclerViewMessages;

    EditText editTextMessage;

    FloatingActionButton buttonSend;

    View imageViewChatFile;

    View viewMessageInputContainer;

    ProgressBar progressBarUploading;

    TextView textViewUploadingDescription;

    TextView textViewUploadingPercentage;

    View viewUploadingContainer;

    View frameLayoutInputContainer;

    /**
     * Injected helper whose results reach onAttachPermissionResult through requestPermission; that
     * subscription is kept so onDestroy can end it.
     */
    @Inject
    c.j.a.b_2 rxPermissions;

    @Inject
    ChatPresenter chatPresenter;

    @Inject
    MessagesAdapter chatAdapter;

    /**
     * Built on first use in showChatUnavaliableError and reused after that.
     */
    private AlertDialog chatUnavailableDialog;

    private BroadcastReceiver connectionStateReceiver;

    private LinearLayoutManager chatLayoutManager;

    private int chatType = CHAT_TYPE_SUPPORT;

    private ProgressDialog progressDialog;

    /**
     * Recreated by each bindOnScrollListener call; applyPaging forwards paging results to
     * whichever instance is current.
     */
    private EndlessScrollListener chatPagingRecyclerOnScrollListener;

    /**
     * When the listener calls loadMore, the presenter requests that page. chatLayoutManager must
     * already exist, and initRecyclerView ensures this by creating it first.
     */
    private void bindOnScrollListener() {
        chatPagingRecyclerOnScrollListener = new EndlessScrollListener(chatLayoutManager, chatAdapter) {
            @Override
            public void loadMore(PagingResult page) {
                chatPresenter.requestPage(page);
            }
        };
        recyclerViewMessages.setOnScrollListener(chatPagingRecyclerOnScrollListener);
    }

    private rx.Subscription permissionSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Injection comes before any use of chatPresenter or chatAdapter, and setContentView comes
        // before ButterKnife.bind so the ids can be found.
        activityComponent().inject(this);

        ButterKnife.bind(this);

        String discussionId = getIntent().getStringExtra(EXTRA_DISCUSSION_ID);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, CHAT_TYPE_SUPPORT);


        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        // A discussion id is formatted through webim_draft_format; FAQ and merchant intents carry
        // none, so draft is null for them.
        String draft = discussionId != null
                ? getString(R.string.webim_draft_format, discussionId)
                : null;

        UiUtils.setBackNavigation(this, toolbar);
        // Reads chatType, so it must run after chatType has been set from the intent.
        showDefaultTitle();

        initRecyclerView();

        imageViewChatFile.setOnClickListener(v -> chatPresenter.requestFilePermission());

        buttonSend.setContentDescription(getString(R.string.description_send_message));
        // The text is read before the field is cleared, so the presenter receives what was typed.
        buttonSend.setOnClickListener(v -> {
            chatPresenter.sendMessage(editTextMessage.getText().toString());
            editTextMessage.setText("");
        });

        // Reports connectivity changes to the presenter
        connectionStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // No active network counts as disconnected.
                boolean isConnected = activeNetwork != null ? activeNetwork.isConnectedOrConnecting() : false;
                chatPresenter.onConnectionChanged(isConnected);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // onDestroy unregisters this receiver, so registration and removal stay paired over the
        // activity's life.
        registerReceiver(connectionStateReceiver, intentFilter);

        // Merchant mode passes the order id and initial message; support mode passes the
        // department, draft and message.
        if (chatType == CHAT_TYPE_MERCHANT) {

            String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

            String message = getIntent().getStringExtra(EXTRA_INITIAL_MESSAGE);

            chatPresenter.attachMerchantChat(this, orderId, message);

        } else {

            HelpSection department = (HelpSection) getIntent().getSerializableExtra(EXTRA_DEPARMENT);

            String message = getIntent().getStringExtra(EXTRA_INITIAL_MESSAGE);

            chatPresenter.attachWebimChat(this, department, draft, message);
        }
    }


    @Override
    public void onDestroy() {
        unregisterReceiver(connectionStateReceiver);

        chatPresenter.detachView();

        // Ends the permission subscription, if one was started, so its result cannot reach the
        // presenter after the view is detached.
        SubscriptionUtils.unsubscribeIfActive(permissionSubscription);

        // Dismissed so the dialog window does not outlive the activity.
        if (chatUnavailableDialog != null && chatUnavailableDialog.isShowing()) {
            chatUnavailableDialog.dismiss();
        }

        super.onDestroy();
    }

    private void initRecyclerView() {

        chatAdapter.setOnSolutionClickListener(solution -> chatPresenter.requestSolutionConfirmation(solution));

        chatLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages anchored at the bottom of the list.
        chatLayoutManager.setStackFromEnd(true);
        recyclerViewMessages.setLayoutManager(chatLayoutManager);
        bindOnScrollListener();
        // Once the adapter is set, change animations are turned off so that changeMessage swaps an
        // item in place without a cross-fade; the cast relies on the default animator being a
        // SimpleItemAnimator.
        recyclerViewMessages.setAdapter(chatAdapter);
        ((SimpleItemAnimator) recyclerViewMessages.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewMessages.addItemDecoration(new MessageSpacingDecoration());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopChat in onStop, so the chat runs only while the screen is started.
        chatPresenter.startChat();
    }

    @Override
    protected void onStop() {
        chatPresenter.stopChat();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A file from the system chooser takes its MIME type from the content resolver and its
        // extension from that type. For example, a uri ending in 42 with type image/png gives
        // extension png and name 42.png; with no known type, both extension and name stay null.
        if (requestCode == REQ_CHOOSE_FILE && resultCode ==
                RESULT_OK) {
            Uri uri = data.getData();
            String mimeType = getContentResolver().getType(uri);
            String fileExtension   =   mimeType   ==   null   ?   null   :   MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            String fileName = fileExtension != null ? uri.getLastPathSegment() + "." + fileExtension : null;
            // The content is copied into a temp file under the cache dir before it is handed on as
            // RawFileData.
            File file = FileUtils.copyUriToTempFile(uri, fileExtension, getContentResolver(), getCacheDir());
            chatPresenter.attachFile(new RawFileData(file, fileName, mimeType));

            return;
        }

        // Gallery picks come back as path strings. Each gets a MIME type from its extension, or
        // from the content resolver when the extension is unknown, and a name from its file path.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGES) {
            String[] paths = data.getStringArrayExtra("selected_images");

            List<RawFileData> files = new ArrayList<>();
            for (String path : paths) {
                Uri uri = Uri.parse(path);
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);

                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                if (mimeType == null) {
                    mimeType = getContentResolver().getType(uri);
                }

                File file = new File(path);

                files.add(new RawFileData(file, file.getName(), mimeType));
            }

            // All picked images go to the presenter in a single call.
            chatPresenter.attachFiles(files);
            return;
        }

        if (requestCode == REQ_RATE_OPERATOR && resultCode == RESULT_OK) {
            // The rating arrives as a float and is truncated, so 4.7 becomes 4; with no extra it
            // is 1.
            int rating = (int) data.getFloatExtra("store.panda.clent.EXTRA.rating", 1);
            String operatorId = data.getStringExtra("store.panda.clent.EXTRA.id");
            chatPresenter.rateOperator(rating, operatorId);
            return;
        }

        // Any other request, or any result other than RESULT_OK, gets the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void scrollToBottom() {
        recyclerViewMessages.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void scrollToBottomOnFirstHistoryLoad() {
        // Scrolls once, just before the next draw, after the new history has been laid out.
        // Returning false skips that frame so it is drawn again from the bottom, and the listener
        // removes itself so later draws are unaffected.
        recyclerViewMessages.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerViewMessages.scrollToPosition(chatAdapter.getItemCount() - 1);
                recyclerViewMessages.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public void fillMessageForm(String message) {
        editTextMessage.setText(message);
    }

    @Override
    public void disableSolutions() {
        chatAdapter.disableSolutions();
    }

    @Override
    public void addNewMessage(MessageItem item, ChatDateItem chatDateItem) {
        chatAdapter.addNewMessage(item, chatDateItem);
    }

    @Override
    public void showAttachUnavaliableError() {
        // The snackbar appears only when the system says no rationale is due, as after a denial
        // with "don't ask again"; otherwise this method shows nothing.
        if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UiUtils.showPermissionSnackbar(toolbar, this, R.string.chat_need_storage_permission);
        }
    }

    @Override
    public void showChatUnavaliableError() {
        // The dialog is not cancelable, so the only way out is the close button, which finishes
        // the activity.
        if (chatUnavailableDialog == null) {
            chatUnavailableDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.chat_unavaliable_title)
                    .setMessage(R.string.chat_unavaliable_messge)
                    .setNegativeButton(R.string.chat_unavaliable_close, (dialog, which) -> finish())
                    .setCancelable(false)
                    .create();
        }
        chatUnavailableDialog.show();
    }

    @Override
    public void showFileIncompatibleError() {
        UiUtils.showSnackbar(toolbar, getString(R.string.chat_file_unavaliable_format));
    }

    @Override
    public void showFileTooLargeError() {
        UiUtils.showSnackbar(toolbar, getString(R.string.chat_file_too_large_error));
    }

    @Override
    public void requestPermission() {
        // Stored so onDestroy can unsubscribe; each call overwrites the previous subscription.
        permissionSubscription = rxPermissions.b(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(result -> chatPresenter.onAttachPermissionResult(result));
    }

    @Override
    public void startFilePick() {
        try {
            // Support chat opens the system chooser for any openable file type; merchant chat
            // opens the in-app gallery, limited to REQUESTED_IMAGES_COUNT images.
            if (chatType == CHAT_TYPE_SUPPORT) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.chat_file_chooser_title)), REQ_CHOOSE_FILE);
            } else {
                startActivityForResult(
                        GalleryActivity.createStartIntent(
                                ChatActivity.this,
                                REQUESTED_IMAGES_COUNT,
                                getString(R.string.create_review_view_photo_label)
                        ),
                        REQUEST_CODE_IMAGES);
            }

        } catch (ActivityNotFoundException anfe) {
            // When no app can handle the intent, a snackbar is shown and the exception goes no
            // further.
            UiUtils.showSnackbar(toolbar, getString(R.string.chat_file_chooser_unavaliable));
        }
    }

    @Override
    public void clearChat() {
        chatAdapter.clear();
        // A new scroll listener replaces the old one, so paging state from the cleared list is not
        // carried over.
        bindOnScrollListener();
    }

    @Override
    public void changeMessage(MessageItem oldMessage, MessageItem newMessage) {
        chatAdapter.changeMessage(oldMessage, newMessage);
    }

    @Override
    public void showMessageInput() {
        viewMessageInputContainer.setVisibility(View.VISIBLE);
        // Both containers are toggled together, and hideMessageInput hides the same pair.
        frameLayoutInputContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageInput() {
        viewMessageInputContainer.setVisibility(View.GONE);
        frameLayoutInputContainer.setVisibility(View.GONE);
    }

    @Override
    public void removeMessage(MessageItem messageItem) {
        chatAdapter.removeMessage(messageItem);
    }

    @Override
    public void showNoConnectionTitle() {
        toolbar.setTitle(R.string.chat_no_connection);
    }

    @Override
    public void showDefaultTitle() {
        toolbar.setTitle(this.chatType == CHAT_TYPE_MERCHANT ? R.string.dispute_merchant_chat_title : R.string.webim_controller_title);
    }

    @Override
    public void addHistoryMessages(List<MessageItem> messageItems) {
        chatAdapter.addHistoryMessages(messageItems);
    }

    @Override
    public void showFileAttachError() {
        UiUtils.showSnackbar(toolbar, getString(R.string.webim_send_file_error));
    }

    @Override
    public void addDate(ChatDateItem dateItem) {
        chatAdapter.addDate(dateItem);
    }

    @Override
    public void addNewMessageBefore(MessageItem existing, MessageItem newItem, ChatDateItem chatDateItem) {
        chatAdapter.addNewMessageBefore(existing, newItem, chatDateItem);
    }

    @Override
    public void showFilesUploadingProgress(int uploaded, int total) {
        // Integer math truncates: 3 of 4 gives 75, 1 of 3 gives 33, and a total of 0 shows 0.
        int percentage = total > 0 ? uploaded * MAX_PROGRESS / total : 0;
        progressBarUploading.setProgress(percentage);
        // The upload panel takes the place of the message input while files upload.
        viewMessageInputContainer.setVisibility(View.GONE);
        viewUploadingContainer.setVisibility(View.VISIBLE);
        textViewUploadingDescription.setText(
                getString(R.string.dispute_merchant_chat_uploading_photo_title, uploaded, total)
        );
        textViewUploadingPercentage.setText(
                getString(R.string.chat_files_uploading_progress_percentage_text, percentage)
        );
    }

    @Override
    public void hideFilesUploadingProgress() {
        // Fades the panel out, then hides it and restores full alpha so the next
        // showFilesUploadingProgress is visible again, and shows the input row.
        ViewPropertyAnimator animator = viewUploadingContainer.animate();
        animator.alpha(ALPHA_TRANSPARENT);
        animator.setDuration(ALPHA_ANIMATION_DURATION);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewUploadingContainer.setVisibility(View.GONE);
                viewUploadingContainer.setAlpha(ALPHA_VISIBLE);
                viewMessageInputContainer.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    @Override
    public void showFilesUploadingErrorDialog(List<FileData> allFiles, List<FileData> failedFiles) {
        // The dialog is not cancelable, so the user must choose: the positive button passes both
        // file lists to reportUploadResult, and cancel calls hideFilesUploadingProgress2.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.chat_files_uploading_failed_dialog_text)
                .setPositiveButton(R.string.chat_files_uploading_failed_dialog_positive_text,
                        (dialog, which) -> chatPresenter.reportUploadResult(allFiles, failedFiles))
                .setNegativeButton(R.string.common_action_cancel,
                        (dialog, which) -> chatPresenter.hideFilesUploadingProgress2())
                .show();
    }

    @Override
    public void changeFilesUploadingProgress(int progress, int max) {
        // For example, progress 2 of max 5 gives 2 * 100 / 5 = 40.
        int percentage = progress * MAX_PROGRESS / max;

        // Animated progress updates exist only from API 24 (N); older versions set the value
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBarUploading.setProgress(percentage, true);
        } else {
            progressBarUploading.setProgress(percentage);
        }

        textViewUploadingDescription.setText(
                getString(R.string.dispute_merchant_chat_uploading_photo_title, progress, max)
        );
        textViewUploadingPercentage.setText(
                getString(R.string.chat_files_uploading_progress_percentage_text, percentage)
        );
    }

    @Override
    public int getLastVisibleItemPosition() {
        return chatLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public int getLastMessagePosition() {
        return chatAdapter.getLastMessagePosition();
    }

    @Override
    public void applyPaging(PagingResult pagingResult) {
        // Goes to the listener created by the latest bindOnScrollListener call.
        chatPagingRecyclerOnScrollListener.updatePaging(pagingResult);
    }

    @Override
    public void showListLoading() {
        chatAdapter.showListLoading();
    }

    @Override
    public void hideListLoading() {
        chatAdapter.hideListLoading();
    }

    @Override
    public void requestConfirmationOfSolution(DiscussionSolutionVariant variant) {
        // Only a positive button is offered, so dismissing the dialog any other way confirms
        // nothing.
        new AlertDialog.Builder(this)
                .setTitle(variant.getAlertTitle())
                .setMessage(variant.getAlertText())
                .setPositiveButton(R.string.dispute_merchant_chat_send_solution,
                        (dialog, which) -> chatPresenter.confirmSolution(variant)
                )
                .show();
    }

    @Override
    public void showSolutionConfirmationProgressDialog() {
        // progressDialog is created once in onCreate and reused for each confirmation.
        progressDialog.show();
    }

    @Override
    public void hideSolutionConfirmationProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showTyping(String avatarUrl) {
        chatAdapter.showTyping(avatarUrl);
    }

    @Override
    public void hideTyping() {
        chatAdapter.hideTyping();
    }

    @Override
    public void showSolutionConfirmationError() {
        Snackbar.make(recyclerViewMessages, R.string.dispute_merchant_chat_error_send_solution, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSendingMessageError() {
        Snackbar.make(recyclerViewMessages, R.string.dispute_merchant_chat_error_send_message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showRateOperatorScreen(String operatorName, String avatarUrl, String operatorId) {
        startActivityForResult(RateOperatorActivity.createStartIntentGeneral(this, operatorName, avatarUrl, operatorId), REQ_RATE_OPERATOR);
    }
}
