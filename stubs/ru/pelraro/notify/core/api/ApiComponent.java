// Stand-in for ru.pelraro.notify.core.api.ApiComponent (notify-core SDK, not in the tree and served
// by no registry): the SDK's injection component, giving the ApiManager.
package ru.pelraro.notify.core.api;

public interface ApiComponent {
    ApiManager get();
}
