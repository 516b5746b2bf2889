// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.MapValue;

public final class TypeChecker {
    private TypeChecker() {
    }

    /**
     * A map or record value belongs to a map or record type; nothing else is checked here.
     */
    public static boolean checkIsType(Object value, Type type) {
        return value instanceof MapValue && (type instanceof BMapType || type instanceof BRecordType);
    }
}
