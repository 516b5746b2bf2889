/*
 * Drives the persist module from plain Java on one shared strand. It runs the module's init and
 * start by name through $_function_calls, builds a record, and calls getKey, filterRecord,
 * convertToArray and the two error functions on it. It prints each result, then runs the stop
 * function. Every call goes through the same STRAND, so the strand's frame stack and invocation
 * counter are shared across all of them.
 */
import ballerina.lang$0046value._0.value;
import ballerina.persist._1.$_init;
import ballerina.persist._1.$typedesc$$anonType$elementType$convertToArray$_0;
import ballerina.persist._1.creators.$_errors;
import ballerina.persist._1.creators.$_function_calls;
import ballerina.persist._1.creators.$_records;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.stdlib.persist.ModuleUtils;

import static io.ballerina.runtime.api.utils.StringUtils.fromString;

/**
 * The host's part: it starts the module, calls each of its functions once by name, prints what
 * each gives, and stops the module.
 */
public class Main {
    /**
     * One strand for all calls; each generated function reads resumeIndex, frames and cancel from
     * it.
     */
    private static final Strand STRAND =
            new Strand(null, new StrandMetadata("ballerina", "persist", "1", null, "main"), null, null, null, null);

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        call("$moduleInit");
        call("$moduleStart");
        // getModule returns whatever ModuleUtils.setModule last stored, and null before any store.
        Module module = ModuleUtils.getModule();
        System.out.println("module: " + module.getOrg() + "/" + module.getName() + "/" + module.getVersion());

        MapValue user = $_records.createRecordValue("record {| anydata...; |}");
        user.put(fromString("id"), 1L);
        user.put(fromString("name"), fromString("Alice"));
        print("createRecordValue", user);

        // A single key field takes getKey's single-field branch, so this prints the id, 1.
        print("getKey", call("getKey", user, new ArrayValue(fromString("id"))));
        print("filterRecord", call("filterRecord", user, new ArrayValue(fromString("name"))));
        // The typedesc makes each element, so the result is an array of one new record with id 1
        // and name Alice copied in.
        print("convertToArray", call("convertToArray", new $typedesc$$anonType$elementType$convertToArray$_0(
                $_init.$type$$anonType$elementType$convertToArray$_0, new MapValue[0]), new ArrayValue(user)));
        print("getNotFoundError", call("getNotFoundError", fromString("User"), 1L));
        print("getAlreadyExistsError", call("getAlreadyExistsError", fromString("User"), user));
        print("createErrorValue", $_errors.createErrorValue("ConstraintViolationError",
                fromString("A foreign key constraint fails."), null, null));

        call("$gen$$0046$0060stop$0062");
        System.out.println("stopped");
    }

    private static Object call(String functionName, Object... args) {
        return $_function_calls.call(STRAND, functionName, args);
    }

    private static void print(String name, Object result) {
        // Errors print as their type name and message; any other value goes through toBalString.
        if (result instanceof BError) {
            BError error = (BError) result;
            System.out.println(name + ": " + error.getType().getName() + ": " + error.getMessage());
        } else {
            System.out.println(name + ": " + value.toBalString(STRAND, result).getValue());
        }
    }
}
