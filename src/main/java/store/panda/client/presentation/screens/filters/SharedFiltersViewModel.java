/*
 * A lifecycle ViewModel for the filters screens that keeps no state of its own.
 */
package store.panda.client.presentation.screens.filters;

import android.arch.lifecycle.ViewModel;

import store.panda.client.presentation.util.lifecycle.SingleLiveEvent;

public class SharedFiltersViewModel extends ViewModel {
  public SharedFiltersViewModel() {
    new SingleLiveEvent<>();
  }
}
