/*
 * Shows one order dispute in a ViewFlipper with three children (content, loading, error), all
 * switching driven by ShowDiscussionPresenter. onCreate binds the views, injects and attaches the
 * presenter, then passes it the dispute read from the intent. init either shows that dispute at
 * once or loads it first, so the presenter calls back showLoading and then showDiscussion or
 * showError. Injection and attachView must both come before init, because init reaches the view
 * through getView. The presenter is detached in onDestroy.
 */
package store.panda.client.presentation.screens.discussions.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ru.pandao.client.R;

import store.panda.client.data.model.Discussion;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedBottomSheetFragment;
import store.panda.client.presentation.screens.discussions.item.DiscussionStatusPresenter;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;

/**
 * One dispute of an order: its status, when it was opened, the reason and comment the buyer gave,
 * the refund asked for and the support's comment, with the way to the chat with the seller. Right
 * after a dispute is opened the "dispute created" sheet is shown over it.
 */
public class ShowDiscussionActivity extends BaseDaggerActivity implements ShowDiscussionView {

    private static final String EXTRA_DISCUSSION = "store.panda.client.EXTRA.discussion";
    private static final String EXTRA_JUST_CREATED = "store.panda.client.EXTRA.discussionJustCreated";
    private static final String TAG_CREATED = "discussion_created";

    /**
     * Indexes passed to viewFlipper.setDisplayedChild, so they must follow the order of the
     * flipper's children in activity_show_discussion.
     */
    private static final int CHILD_CONTENT = 0;
    private static final int CHILD_LOADING = 1;
    private static final int CHILD_ERROR = 2;

    /**
     * Package-private rather than private so the injector can assign it; it is null until
     * activityComponent().inject(this) runs in onCreate.
     */
    ShowDiscussionPresenter presenter;

    private ViewFlipper viewFlipper;
    private TextView textViewStatus;
    private TextView textViewDate;
    private TextView textViewShop;
    private TextView textViewReason;
    private TextView textViewComment;
    private View viewRefund;
    private TextView textViewRefund;
    private View viewOperatorComment;
    private TextView textViewOperatorComment;

    /**
     * A dispute known only by the id of its order; the screen loads it.
     */
    public static Intent createStartIntent(Context context, String orderId) {
        // The stub holds only the order id; ShowDiscussionPresenter.init keeps getId() as the key
        // it fetches by and later opens the chat with.
        Discussion discussion = new Discussion();
        discussion.setIdAndMarkToReload(orderId);
        return createStartIntent(context, discussion);
    }

    public static Intent createStartIntent(Context context, Discussion discussion) {
        // justCreated defaults to false, so this path never shows the "dispute created" sheet.
        return createStartIntent(context, discussion, false);
    }

    /**
     * justCreated: the dispute was opened just now (the "dispute created" sheet is shown).
     */
    public static Intent createStartIntent(Context context, Discussion discussion, boolean justCreated) {
        Intent intent = new Intent(context, ShowDiscussionActivity.class);
        // The dispute travels as a Parcelable extra and is read back with getParcelableExtra in
        // onCreate.
        intent.putExtra(EXTRA_DISCUSSION, discussion);
        intent.putExtra(EXTRA_JUST_CREATED, justCreated);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_discussion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dispute_screen_title);
        UiUtils.setBackNavigation(this, toolbar);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewDate = (TextView) findViewById(R.id.textViewDate);
        textViewShop = (TextView) findViewById(R.id.textViewShop);
        textViewReason = (TextView) findViewById(R.id.textViewReason);
        textViewComment = (TextView) findViewById(R.id.textViewComment);
        viewRefund = findViewById(R.id.viewRefund);
        textViewRefund = (TextView) findViewById(R.id.textViewRefund);
        viewOperatorComment = findViewById(R.id.viewOperatorComment);
        textViewOperatorComment = (TextView) findViewById(R.id.textViewOperatorComment);
        Button buttonChat = (Button) findViewById(R.id.buttonChat);
        Button buttonRetry = (Button) findViewById(R.id.buttonRetry);

        // Injection must come before attachView and before any listener can fire, or presenter is
        // still null.
        activityComponent().inject(this);
        presenter.attachView(this);

        buttonChat.setOnClickListener(v -> presenter.onChatClicked());
        // Retry fetches again by the orderId that init stored, not by the dispute in the intent.
        buttonRetry.setOnClickListener(v -> presenter.loadDiscussion());

        // This runs on every onCreate, recreation included, so a stub dispute is fetched again
        // each time the activity is rebuilt.
        Discussion discussion = getIntent().getParcelableExtra(EXTRA_DISCUSSION);
        presenter.init(discussion);

        // Only on the first creation: after recreation the FragmentManager restores a sheet that
        // was still open, and showing a new one would stack a second copy.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_JUST_CREATED, false)) {
            DiscussionCreatedBottomSheetFragment.newInstance().show(getSupportFragmentManager(), TAG_CREATED);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets a load that finishes late skip the view, because the
        // presenter's callbacks check isViewAttached.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(CHILD_LOADING);
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(CHILD_ERROR);
    }

    @Override
    public void showDiscussion(Discussion discussion) {
        new DiscussionStatusPresenter(textViewStatus).showStatus(discussion.getStatus(), false);

        // A dispute with no creation time hides the date row; otherwise the time is formatted with
        // the device's short date format.
        if (discussion.getCreatedAt() != null) {
            textViewDate.setText(getString(R.string.dispute_open_date_format,
                    DateFormat.getDateFormat(this).format(discussion.getCreatedAt())));
            textViewDate.setVisibility(View.VISIBLE);
        } else {
            textViewDate.setVisibility(View.GONE);
        }

        // Shop, reason and comment hide only their own TextView. Refund and operator comment hide
        // their whole block, label included. For example, a null refund price gives null text, so
        // viewRefund goes GONE.
        setTextOrHide(textViewShop, discussion.getShopInfo() != null ? discussion.getShopInfo().getTitle() : null, textViewShop);
        setTextOrHide(textViewReason, discussion.getReason(), textViewReason);
        setTextOrHide(textViewComment, discussion.getComment(), textViewComment);
        setTextOrHide(textViewRefund, discussion.getRefundPrice() != null
                ? PriceFormatter.formatPrice(discussion.getRefundPrice(), this) : null, viewRefund);
        setTextOrHide(textViewOperatorComment, discussion.getOperatorComment(), viewOperatorComment);

        // The content child is switched in only after every field is filled, so no half-filled
        // screen is shown.
        viewFlipper.setDisplayedChild(CHILD_CONTENT);
    }

    /**
     * An empty value hides its block (the label with it).
     */
    private static void setTextOrHide(TextView textView, String text, View block) {
        // isEmpty is true for both null and "", so either one hides the block and leaves the text
        // it showed before unchanged.
        if (TextUtils.isEmpty(text)) {
            block.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            block.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openMerchantChat(String orderId) {
        // The chat is opened by the order id, the same key the dispute is loaded by.
        startActivity(ChatActivity.createStartIntentMerchant(this, orderId));
    }
}
