/*
 * Connects LinkCardActivity's view fields to the widgets in its inflated layout and later releases
 * them. The constructor looks up each widget by id and casts it, and unbind clears the fields,
 * which is allowed only once.
 */
package store.panda.client.presentation.screens.creditcards;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class LinkCardActivity_ViewBinding implements Unbinder {
  private LinkCardActivity target;

  public LinkCardActivity_ViewBinding(LinkCardActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing from the source view or
    // the widget has a different type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
  }

  @Override
  public void unbind() {
    LinkCardActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.webView = null;
    target.toolbar = null;
    target.progressBar = null;
    target.buttonRetry = null;
  }
}
