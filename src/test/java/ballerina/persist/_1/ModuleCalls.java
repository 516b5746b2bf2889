/*
 * Test helpers that build the strand, the call arguments and the values the module's functions
 * expect.
 */
package ballerina.persist._1;

import ballerina.persist._1.creators.$_function_calls;
import ballerina.persist._1.creators.$_records;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * What the tests hand the module, made as the host makes it.
 */
final class ModuleCalls {
    private ModuleCalls() {
    }

    static Strand strand() {
        // Each call gets a fresh strand that is not cancelled and has no saved frames; the Strand
        // constructor keeps none of these arguments, so only its fields matter.
        return new Strand(null, new StrandMetadata("ballerina", "persist", "1", null, "test"), null, null, null, null);
    }

    static Object call(String functionName, Object... args) {
        return $_function_calls.call(strand(), functionName, args);
    }

    /**
     * A new open record with the given field names and values, in turn.
     */
    @SuppressWarnings("unchecked")
    static MapValue<Object, Object> record(Object... namesAndValues) {
        MapValue record = $_records.createRecordValue("record {| anydata...; |}");
        // Names sit at even indexes with each value after its name, so ("id", 1L) makes one field.
        // An odd count throws on the last name's missing value, and each name must be a String.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            record.put(StringUtils.fromString((String) namesAndValues[i]), namesAndValues[i + 1]);
        }
        return record;
    }

    static ArrayValue strings(String... values) {
        ArrayValue array = new ArrayValue();
        for (String value : values) {
            array.append(StringUtils.fromString(value));
        }
        return array;
    }
}
