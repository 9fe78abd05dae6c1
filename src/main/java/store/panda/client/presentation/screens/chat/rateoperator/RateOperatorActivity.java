package store.panda.client.presentation.screens.chat.rateoperator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ru.pandao.client.R;

import store.panda.client.presentation.util.ImageLoader;

/**
 * Lets the user rate the support operator of the chat. ChatActivity starts it for a result: on
 * submit the result carries the rating (a float of 1 to 5 stars) and the operator id, which
 * ChatActivity hands on to the chat presenter; backing out gives no result.
 */
public class RateOperatorActivity extends AppCompatActivity {

    // Result keys read by ChatActivity.onActivityResult.
    private static final String EXTRA_RATING = "store.panda.clent.EXTRA.rating";
    private static final String EXTRA_OPERATOR_ID = "store.panda.clent.EXTRA.id";

    private static final String EXTRA_OPERATOR_NAME = "store.panda.client.EXTRA.operatorName";
    private static final String EXTRA_OPERATOR_AVATAR = "store.panda.client.EXTRA.operatorAvatar";

    /**
     * ChatPresenter passes the operator's name, avatar address and id, in that order.
     */
    public static Intent createStartIntentGeneral(Context context, String operatorName, String avatarUrl,
                                                  String operatorId) {
        Intent intent = new Intent(context, RateOperatorActivity.class);
        intent.putExtra(EXTRA_OPERATOR_NAME, operatorName);
        intent.putExtra(EXTRA_OPERATOR_AVATAR, avatarUrl);
        intent.putExtra(EXTRA_OPERATOR_ID, operatorId);
        return intent;
    }

    private RatingBar ratingBar;
    private Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_operator);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.rate_operator_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        String operatorName = getIntent().getStringExtra(EXTRA_OPERATOR_NAME);
        TextView textViewName = findViewById(R.id.textViewOperatorName);
        textViewName.setText(TextUtils.isEmpty(operatorName) ? getString(R.string.rate_operator_default_name) : operatorName);

        String avatarUrl = getIntent().getStringExtra(EXTRA_OPERATOR_AVATAR);
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadRounded((ImageView) findViewById(R.id.imageViewOperatorAvatar), avatarUrl);
        }

        ratingBar = findViewById(R.id.ratingBarOperator);
        buttonSubmit = findViewById(R.id.buttonSubmitRating);
        // Nothing to send until at least one star is chosen.
        buttonSubmit.setEnabled(false);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> buttonSubmit.setEnabled(rating >= 1f));
        buttonSubmit.setOnClickListener(view -> submit());
    }

    private void submit() {
        Intent result = new Intent();
        result.putExtra(EXTRA_RATING, ratingBar.getRating());
        result.putExtra(EXTRA_OPERATOR_ID, getIntent().getStringExtra(EXTRA_OPERATOR_ID));
        setResult(RESULT_OK, result);
        finish();
    }
}
