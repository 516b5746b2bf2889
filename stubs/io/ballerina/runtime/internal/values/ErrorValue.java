// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BErrorType;

/**
 * An error of a type, with its message, cause and detail.
 */
public class ErrorValue extends BError {
    private static final Type ERROR_TYPE = new BErrorType("error");

    private final Type type;

    private final Object details;

    public ErrorValue(Type type, BString message, BError cause, Object details) {
        super(message.getValue(), cause);
        this.type = type;
        this.details = details;
    }

    public ErrorValue(BString message) {
        this(ERROR_TYPE, message, null, null);
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Object getDetails() {
        return details;
    }
}
