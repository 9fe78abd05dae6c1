package store.panda.client.presentation.screens.help.help.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.UsefulView;

public final class PageDetailsFragment_ViewBinding implements Unbinder {
  private PageDetailsFragment target;

  /**
   * usefulView is looked up under ratePageView. Each required lookup throws if its id is missing
   * from source.
   */
  public PageDetailsFragment_ViewBinding(PageDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.usefulView = Utils.findRequiredViewAsType(source, R.id.ratePageView, "field 'usefulView'", UsefulView.class);
  }

  @Override
  public void unbind() {
    PageDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.usefulView = null;
  }
}
