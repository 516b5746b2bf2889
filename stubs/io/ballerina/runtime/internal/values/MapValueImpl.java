// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map value of a type, in insertion order. Once frozen, put and remove fail.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;

    private boolean frozen;

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    public MapValueImpl(Type type) {
        this.type = type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public V remove(Object key) {
        validateFreezeStatus();
        return super.remove(key);
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw new ErrorValue(StringUtils.fromString("modification not allowed on readonly value"));
        }
    }

    @SuppressWarnings("unchecked")
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        for (BMapInitialValueEntry entry : initialValues) {
            put((K) entry.getKey(), (V) entry.getValue());
        }
    }

    /**
     * A frozen copy of this map, with the maps inside it copied and frozen too.
     */
    @SuppressWarnings("unchecked")
    public MapValueImpl<K, V> frozenCopy() {
        MapValueImpl<K, V> copy = new MapValueImpl<>(type);
        for (Map.Entry<K, V> entry : entrySet()) {
            V value = entry.getValue();
            copy.putValue(entry.getKey(), value instanceof MapValueImpl ? (V) ((MapValueImpl<?, ?>) value).frozenCopy() : value);
        }
        copy.frozen = true;
        return copy;
    }
}
