/*
 * Covers the module's lifecycle entry points and its name-keyed factories: the call dispatcher,
 * error creation and record creation. The lifecycle tests reset the native module holder first, so
 * each one can tell that init is what records the module. An unknown name in each of the three
 * factories fails with an ErrorValue whose message names what was asked for.
 */
package ballerina.persist._1;

import static ballerina.persist._1.ModuleCalls.call;
import static ballerina.persist._1.ModuleCalls.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ballerina.persist._1.creators.$_errors;
import ballerina.persist._1.creators.$_records;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.stdlib.persist.ModuleUtils;

import org.junit.jupiter.api.Test;

class ModuleTest {
    @Test
    void moduleInitTellsTheNativePartItsModule() {
        // Starts from an environment with no module, so the later check passes only if module init
        // stored one.
        ModuleUtils.setModule(new BalEnvironment(null, null, null, null));

        // Init, start and the stop function are each expected to return nil.
        assertNull(call("$moduleInit"));
        assertNull(call("$moduleStart"));
        assertNull(call("$gen$$0046$0060stop$0062"));

        Module module = ModuleUtils.getModule();
        assertEquals("ballerina/persist/1", module.getOrg() + "/" + module.getName() + "/" + module.getVersion());
    }

    @Test
    void moduleExecuteRunsInitThenStart() {
        ModuleUtils.setModule(new BalEnvironment(null, null, null, null));

        assertNull(call("$moduleExecute"));
        assertEquals("persist", ModuleUtils.getModule().getName());
    }

    @Test
    void callRefusesAnUnknownFunction() {
        ErrorValue error = assertThrows(ErrorValue.class, () -> call("deleteAll"));
        assertEquals("No such function: deleteAll", error.getMessage());
    }

    @Test
    void aCancelledStrandRunsNothing() {
        Strand strand = ModuleCalls.strand();
        // With this flag set, both functions are expected to panic with a BError instead of
        // returning.
        strand.cancel = true;

        assertThrows(BError.class, () -> errors.getNotFoundError(strand, StringUtils.fromString("User"), 1L));
        assertThrows(BError.class, () -> utils.getKey(strand, 1L, ModuleCalls.strings("id")));
    }

    @Test
    void createErrorValueMakesEachErrorTypeByName() {
        for (String name : new String[] {"Error", "AlreadyExistsError", "ConstraintViolationError", "NotFoundError"}) {
            BError error = $_errors.createErrorValue(name, StringUtils.fromString("failed"), null, null);
            assertEquals(name, error.getType().getName());
            assertEquals("failed", error.getMessage());
        }
        // Names are matched exactly, so a lower-case first letter matches none of the four types.
        ErrorValue unknown = assertThrows(ErrorValue.class,
                () -> $_errors.createErrorValue("notFoundError", StringUtils.fromString("failed"), null, null));
        assertEquals("No such error: notFoundError", unknown.getMessage());
    }

    @Test
    void createRecordValueMakesAnOpenRecord() {
        MapValue<Object, Object> user = record("id", 1L, "name", StringUtils.fromString("Alice"));

        assertInstanceOf($value$$anonType$elementType$convertToArray$_0.class, user);
        assertEquals(1L, user.get(StringUtils.fromString("id")));
        assertEquals(2, user.size());
        // Besides being of the open record's value class, the record refuses clear. A plain Java
        // String key is rejected by get with a ClassCastException, so lookups need a BString key.
        assertThrows(UnsupportedOperationException.class, user::clear);
        assertThrows(ClassCastException.class, () -> user.get("id"));
        // Any other type string, here record {}, is refused.
        ErrorValue unknown = assertThrows(ErrorValue.class, () -> $_records.createRecordValue("record {}"));
        assertEquals("No such record: record {}", unknown.getMessage());
    }
}
