/*
 * Shows one achievement in a borderless dialog. newInstance puts the achievement in the arguments;
 * onViewCreated binds the views, injects and attaches the presenter, then fills the title,
 * message, points, progress state, background and image from it. Pressing OK passes the
 * achievement to the presenter, which calls back closeDialog. onResume sets the window width to
 * the screen width minus side margins, and onDestroyView releases the view bindings.
 */
package store.panda.client.presentation.screens.achievements.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.views.achievement.AchievementView;

public class AchievementDialogFragment extends DialogFragment implements AchievementDialogView {

    AchievementPresenter presenter;

    TextView textViewTitle;
    TextView textViewMessage;
    TextView textViewPoints;
    AchievementView achievementView;
    ImageView imageViewBackground;
    Button buttonOk;

    private Unbinder unbinder;

    public static AchievementDialogFragment newInstance(Achievement achievement) {
        AchievementDialogFragment fragment = new AchievementDialogFragment();
        Bundle bundle = new Bundle();
        // The key "achievement" must match the one read back in onViewCreated.
        bundle.putParcelable("achievement", achievement);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void closeDialog() {
        // Dismisses through getDialog(), so the dialog must still exist when the presenter calls
        // back.
        getDialog().dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A title-less window with a transparent background lets the layout's own shape form
            // the whole dialog. requestFeature has to run before content is set, which is why it
            // is called here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_achievement, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bind in onViewCreated, which is the only place unbinder is assigned.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The width is set again on every resume, so it follows the current screen width.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The width is the screen width minus the margin on both sides: a 1080-pixel
                // screen with a 48-pixel margin gives 1080 − 96 = 984 pixels.
                lp.width = screenWidth - 2 * getResources().getDimensionPixelSize(R.dimen.review_dialog_icon_margin);
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        presenter.attachView(this);

        final Achievement achievement = getArguments().getParcelable("achievement");
        textViewTitle.setText(achievement.getTitle());
        textViewMessage.setText(achievement.isEnabled() ? achievement.getDescriptionEnabled() : achievement.getDescriptionDisabled());
        // The points value is passed twice: once as the number and once to pick the plural form of
        // the unit word.
        textViewPoints.setText(getString(R.string.achievement_points, achievement.getPoints(), getResources().getQuantityText(R.plurals.plural_product_points, achievement.getPoints())));
        achievementView.setProgress(achievement.getRelativeProgress(), false);
        // The progress ring shows only for achievements that are not yet acquired and report
        // progress.
        achievementView.setShowProgress(achievement.hasProgress() && !achievement.isEnabled());
        achievementView.setAchieved(achievement.isEnabled());

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_shining_achievement);
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bmp);
        roundedDrawable.setCornerRadius(getResources().getDimension(R.dimen.achievement_dialog_corner_radius));
        imageViewBackground.setImageDrawable(roundedDrawable);

        // The shining background shows only until the achievement has been viewed; INVISIBLE keeps
        // its space in the layout.
        imageViewBackground.setVisibility(achievement.wasViewed() ? View.INVISIBLE : View.VISIBLE);

        ImageLoader.loadThumbnail(achievementView.getImageView(), achievement.isEnabled() ? achievement.getImageEnabled() : achievement.getImageDisabled(), R.drawable.ic_achievement_placeholder);

        // The presenter decides whether to report the view and then closes the dialog.
        buttonOk.setOnClickListener(view1 -> presenter.markViewed(achievement));
    }
}
