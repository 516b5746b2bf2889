/*
 * Maps an error name to a new ErrorValue of the matching error type held in $_init. The message,
 * cause and detail are passed through unchanged, and an unknown name is thrown rather than
 * returned.
 */
package ballerina.persist._1.creators;

import ballerina.persist._1.$_init;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

public class $_errors {
    /**
     * Delegates straight to createErrorValue0, so both entry points behave the same.
     */
    public static BError createErrorValue(String errorName, BString message, BError cause, Object detail) {
        return createErrorValue0(errorName, message, cause, detail);
    }

    /**
     * Matching is exact and case-sensitive against the four names in the switch, and a null
     * errorName makes the string switch throw NullPointerException.
     */
    public static BError createErrorValue0(String errorName, BString message, BError cause, Object detail) {
        switch (errorName) {
            case "Error":
                return new ErrorValue($_init.$type$Error, message, cause, detail);
            case "AlreadyExistsError":
                return new ErrorValue($_init.$type$AlreadyExistsError, message, cause, detail);
            case "ConstraintViolationError":
                return new ErrorValue($_init.$type$ConstraintViolationError, message, cause, detail);
            case "NotFoundError":
                return new ErrorValue($_init.$type$NotFoundError, message, cause, detail);
        }
        // For example, "Foo" is thrown as an ErrorValue with the message "No such error: Foo".
        throw new ErrorValue(StringUtils.fromString("No such error: " + errorName));
    }
}
