/*
 * Dispatches a call by name to static functions in $_init, errors, init and utils, all run on the
 * supplied strand. The untyped argument array is unpacked and cast to each target's parameter
 * types. Targets with no result make the call return null, and an unmatched name ends in a thrown
 * ErrorValue.
 */
package ballerina.persist._1.creators;

import ballerina.persist._1.$_init;
import ballerina.persist._1.errors;
import ballerina.persist._1.init;
import ballerina.persist._1.utils;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

public class $_function_calls {
    /**
     * args must hold at least as many elements as the chosen case reads, in the positions shown. A
     * shorter array raises ArrayIndexOutOfBoundsException, and an element of the wrong type raises
     * ClassCastException at the cast. functionName must match a case label character for
     * character, including every $ and digit.
     */
    public static Object call(Strand strand, String functionName, Object[] args) {
        switch (functionName) {
            // The target returns nothing, so this case returns null; the init and setModule cases
            // do the same.
            case "$gen$$0046$0060stop$0062": {
                $_init.$gen$$0046$0060stop$0062(strand);
                return null;
            }
            case "$gen$$0046$0060start$0062": {
                return $_init.$gen$$0046$0060start$0062(strand);
            }
            case "getKey": {
                // args[0] goes through as a plain Object; only args[1] is cast.
                return utils.getKey(strand, args[0], (ArrayValue) args[1]);
            }
            case "$moduleInit": {
                return $_init.$moduleInit(strand);
            }
            case "getAlreadyExistsError": {
                return errors.getAlreadyExistsError(strand, (BString) args[0], args[1]);
            }
            case "$moduleStart": {
                return $_init.$moduleStart(strand);
            }
            case "init": {
                init.init(strand);
                return null;
            }
            case "getNotFoundError": {
                return errors.getNotFoundError(strand, (BString) args[0], args[1]);
            }
            case "$moduleExecute": {
                return $_init.$moduleExecute(strand);
            }
            case "$gen$$0046$0060init$0062": {
                return $_init.$gen$$0046$0060init$0062(strand);
            }
            case "setModule": {
                init.setModule(strand);
                return null;
            }
            case "convertToArray": {
                return utils.convertToArray(strand, (TypedescValue) args[0], (ArrayValue) args[1]);
            }
            case "filterRecord": {
                return utils.filterRecord(strand, (MapValue) args[0], (ArrayValue) args[1]);
            }
        }
        
        // Reached only when no case matched; the requested name is appended to the message.
        throw new ErrorValue(StringUtils.fromString("No such function: " + functionName));
    }
}
