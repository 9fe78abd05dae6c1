/*
 * Finds the six views AchievementDialogFragment needs by id in the inflated dialog layout and
 * stores them in its fields. unbind nulls all six and drops the reference to the fragment.
 */
package store.panda.client.presentation.screens.achievements.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.achievement.AchievementView;

public class AchievementDialogFragment_ViewBinding implements Unbinder {
    private AchievementDialogFragment target;

    public AchievementDialogFragment_ViewBinding(AchievementDialogFragment target, View source) {
        // target is kept only so unbind can later clear the same fragment's fields.
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and names the
        // field in the message, so the layout and the fragment must stay in step.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
        target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textViewPoints, "field 'textViewPoints'", TextView.class);
        target.achievementView = Utils.findRequiredViewAsType(source, R.id.achievementView, "field 'achievementView'", AchievementView.class);
        target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    }

    @Override
    public void unbind() {
        AchievementDialogFragment target = this.target;
        // Clearing target first makes unbind single-use; a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewMessage = null;
        target.textViewPoints = null;
        target.achievementView = null;
        target.imageViewBackground = null;
        target.buttonOk = null;
    }
}
