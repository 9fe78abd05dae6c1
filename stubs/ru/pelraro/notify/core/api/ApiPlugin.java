// Stand-in for ru.pelraro.notify.core.api.ApiPlugin (notify-core SDK, not in the tree and served
// by no registry): a plugin of the notify API (see PluginListBuilder in the tree).
package ru.pelraro.notify.core.api;

public interface ApiPlugin {
}
