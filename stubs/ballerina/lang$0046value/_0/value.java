// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package ballerina.lang$0046value._0;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;
import java.util.StringJoiner;

/**
 * The lang.value functions that this project calls.
 */
public class value {
    /**
     * As toBalString, except that a string is written bare and nil as an empty string.
     */
    public static BString toString(Strand strand, Object v) {
        if (v instanceof BString) {
            return (BString) v;
        }
        return StringUtils.fromString(v == null ? "" : render(v));
    }

    /**
     * A string quoted, nil as (), a map as {"k":v,...} and an array as [v,...]; any other value as
     * Java writes it.
     */
    public static BString toBalString(Strand strand, Object v) {
        return StringUtils.fromString(render(v));
    }

    /**
     * A frozen copy of a map; any other value is returned as it is.
     */
    public static Object cloneReadOnly(Strand strand, Object v) {
        return v instanceof MapValueImpl ? ((MapValueImpl<?, ?>) v).frozenCopy() : v;
    }

    private static String render(Object v) {
        if (v == null) {
            return "()";
        }
        if (v instanceof BString) {
            return "\"" + ((BString) v).getValue() + "\"";
        }
        if (v instanceof Map) {
            StringJoiner fields = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) v).entrySet()) {
                fields.add(render(entry.getKey()) + ":" + render(entry.getValue()));
            }
            return fields.toString();
        }
        if (v instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) v;
            StringJoiner members = new StringJoiner(",", "[", "]");
            for (int i = 0; i < array.size(); i++) {
                members.add(render(array.get(i)));
            }
            return members.toString();
        }
        return String.valueOf(v);
    }
}
