/*
 * A LinkedHashMap from keys to value lists. addValue appends to a key's list and creates a
 * LinkedList on the first value, so keys keep their insertion order and duplicate values are kept.
 */
package store.panda.client.presentation.util;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MultiValueMap<K, V> extends LinkedHashMap<K, List<V>> {

    public void addValue(K key, V value) {
        if (containsKey(key)) {
            this.get(key).add(value);
        } else {
            List<V> values = new LinkedList<>();
            values.add(value);
            put(key, values);
        }
    }

}
