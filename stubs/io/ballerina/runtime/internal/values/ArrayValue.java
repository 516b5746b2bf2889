// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list value.
 */
public class ArrayValue {
    private final List<Object> values;

    public ArrayValue(Object... values) {
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    public Object get(long index) {
        return values.get((int) index);
    }

    public void append(Object value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }
}
