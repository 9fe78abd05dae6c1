// Stand-in for ru.pelraro.notify.core.api.ResourceParamsBase (notify-core SDK, not in the tree and
// served by no registry): the SDK's resource parameters, only named as a type by the tree.
package ru.pelraro.notify.core.api;

public interface ResourceParamsBase {
}
