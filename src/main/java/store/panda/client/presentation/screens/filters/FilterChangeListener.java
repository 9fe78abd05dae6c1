/*
 * Callback with no arguments, fired after a filter setting changes.
 */
package store.panda.client.presentation.screens.filters;

public interface FilterChangeListener {
  void onChange();
}
