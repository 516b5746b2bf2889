// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

/**
 * An error value, thrown unchecked when it panics.
 */
public abstract class BError extends RuntimeException {
    protected BError(String message, BError cause) {
        super(message, cause);
    }

    public abstract Type getType();

    public abstract Object getDetails();
}
