/*
 * Checks the module's two key errors through the generic call entry point. Each error is typed by
 * name, and its message puts the key and the entity into fixed text, with a record key written in
 * Ballerina string form. The last test pushes a saved frame onto a strand and calls the function
 * directly, so it covers the resume path rather than a fresh call.
 */
package ballerina.persist._1;

import static ballerina.persist._1.ModuleCalls.call;
import static ballerina.persist._1.ModuleCalls.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.persist._1.frames.$frame$getNotFoundError;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import org.junit.jupiter.api.Test;

class ErrorsTest {
    /**
     * Shared by several tests as a two-field record key; its insertion order, id then name, is the
     * field order in the expected messages.
     */
    private static final Object USER = record("id", 1L, "name", StringUtils.fromString("Alice"));

    @Test
    void notFoundErrorNamesTheKeyAndTheEntity() {
        ErrorValue error = (ErrorValue) call("getNotFoundError", StringUtils.fromString("User"), 1L);

        assertEquals("NotFoundError", error.getType().getName());
        assertEquals("A record with the key '1' does not exist for the entity 'User'.", error.getMessage());
        // The detail is an empty read-only map: putting into it panics with an ErrorValue instead
        // of adding a field.
        MapValue detail = (MapValue) error.getDetails();
        assertTrue(detail.isEmpty());
        assertThrows(ErrorValue.class, () -> detail.put(StringUtils.fromString("key"), 1L));
    }

    @Test
    void notFoundErrorWritesARecordKeyAsBalString() {
        ErrorValue error = (ErrorValue) call("getNotFoundError", StringUtils.fromString("User"), USER);

        // The integer key 1 appears bare, while this record key appears as a map with its string
        // field quoted.
        assertEquals("A record with the key '{\"id\":1,\"name\":\"Alice\"}' does not exist for the entity 'User'.",
                error.getMessage());
    }

    @Test
    void alreadyExistsErrorNamesTheKeyAndTheEntity() {
        ErrorValue byValue = (ErrorValue) call("getAlreadyExistsError", StringUtils.fromString("User"), 1L);
        ErrorValue byRecord = (ErrorValue) call("getAlreadyExistsError", StringUtils.fromString("User"), USER);

        assertEquals("AlreadyExistsError", byValue.getType().getName());
        assertEquals("A record with the key '1' already exists for the entity 'User'.", byValue.getMessage());
        assertEquals("A record with the key '{\"id\":1,\"name\":\"Alice\"}' already exists for the entity 'User'.",
                byRecord.getMessage());
    }

    @Test
    void aResumedCallGoesOnFromItsSavedState() {
        Strand strand = ModuleCalls.strand();
        // With resumeIndex 1 the function takes the pushed frame instead of starting afresh, so
        // the null entity and key are never read. The expectations show it finishing from the
        // saved message, popping the frame and resetting resumeIndex to 0.
        $frame$getNotFoundError frame = new $frame$getNotFoundError();
        frame._3 = StringUtils.fromString("saved message");
        frame._38 = record();
        frame.state = 6;
        strand.frames.push(frame);
        strand.resumeIndex = 1;

        ErrorValue error = errors.getNotFoundError(strand, null, null);

        assertEquals("saved message", error.getMessage());
        assertEquals(0, strand.resumeIndex);
        assertTrue(strand.frames.isEmpty());
    }
}
