// Stand-in for ru.pelraro.notify.core.storage.KeyValueStorage (notify-core SDK, not in the tree and
// served by no registry): the SDK's settings store, only named as a type by the tree.
package ru.pelraro.notify.core.storage;

public interface KeyValueStorage {
}
