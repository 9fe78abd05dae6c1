/*
 * Looks up the two required child views of a PullToRefreshView by id and stores them in its
 * package-private fields, failing if either is missing or of the wrong type. unbind clears the
 * fields once and throws on a second call.
 */
package store.panda.client.presentation.views.pulltorefresh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ru.pandao.client.R;

public class PullToRefreshView_ViewBinding implements Unbinder {
  private PullToRefreshView target;

  public PullToRefreshView_ViewBinding(PullToRefreshView target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.childToRefreshView = Utils.findRequiredViewAsType(source, R.id.childToRefreshView, "field 'childToRefreshView'", ChildToRefreshView.class);
  }

  @Override
  public void unbind() {
    PullToRefreshView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.animationView = null;
    target.childToRefreshView = null;
  }
}
