/*
 * Collects plugin providers in insertion order through a fluent chain and hands back the collected
 * list.
 */
package ru.pelraro.notify.core.api;

import java.util.LinkedList;
import java.util.List;

import provider.ApiPluginProvider;

@SuppressWarnings("unused")
public final class PluginListBuilder {

    private final LinkedList<ApiPluginProvider<ApiPlugin>> plugins = new LinkedList<>();

    @SuppressWarnings("unchecked")
    public final <T extends ApiPlugin> PluginListBuilder add(ApiPluginProvider<T> plugin) {
        // Raw cast widens each provider to the ApiPlugin-typed list element.
        plugins.add((ApiPluginProvider) plugin);
        return this;
    }

    public final List<ApiPluginProvider<ApiPlugin>> build() {
        // Returns the live list, not a copy.
        return plugins;
    }
}
