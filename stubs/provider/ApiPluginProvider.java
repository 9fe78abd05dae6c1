// Stand-in for provider.ApiPluginProvider (part of the notify-core SDK under an unknown package):
// supplies a plugin of the notify API.
package provider;

public interface ApiPluginProvider<T> {
    T get();
}
