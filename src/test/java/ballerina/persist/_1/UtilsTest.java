/*
 * Checks the key and record helpers by their rendered Ballerina string form, which lists map
 * fields in insertion order, so each expected string also pins down field order. getKey returns a
 * lone key value, a record of several key fields, or a non-record unchanged. filterRecord projects
 * a record by field paths and reaches into related records with dot and [] paths. convertToArray
 * rebuilds each member as the given element type. One test resumes filterRecord from a pushed
 * frame to cover the resume path.
 */
package ballerina.persist._1;

import static ballerina.persist._1.ModuleCalls.call;
import static ballerina.persist._1.ModuleCalls.record;
import static ballerina.persist._1.ModuleCalls.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.lang$0046value._0.value;
import ballerina.persist._1.frames.$frame$filterRecord;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import org.junit.jupiter.api.Test;

class UtilsTest {
    private static String balString(Object result) {
        // Renders through lang.value's toBalString: strings quoted, nil as (), maps as {...} in
        // insertion order and arrays as [...].
        return value.toBalString(ModuleCalls.strand(), result).getValue();
    }

    @Test
    void getKeyOfOneKeyFieldIsItsValue() {
        Object key = call("getKey", record("id", 1L, "name", StringUtils.fromString("Alice")), strings("id"));

        assertEquals(1L, key);
    }

    @Test
    void getKeyOfSeveralKeyFieldsIsARecordInTheirOrder() {
        // The key list order, name then id, sets the result's field order rather than the
        // record's; org is left out because it is not a key.
        Object key = call("getKey", record("id", 1L, "org", StringUtils.fromString("A"), "name",
                StringUtils.fromString("Alice")), strings("name", "id"));

        assertInstanceOf($value$$anonType$return$getKey$_0.class, key);
        assertEquals("{\"name\":\"Alice\",\"id\":1}", balString(key));
    }

    @Test
    void getKeyOfAValueThatIsNotARecordIsTheValue() {
        Object object = StringUtils.fromString("Alice");

        // The result is the same object, not just an equal one, so a non-record passes through
        // uncopied.
        assertSame(object, call("getKey", object, strings("id")));
    }

    @Test
    void filterRecordKeepsTheListedFieldsAndThoseOfRelatedRecords() {
        MapValue<Object, Object> user = record("id", 1L, "name", StringUtils.fromString("Alice"),
                "profile", record("bio", StringUtils.fromString("Hi"), "age", 30L),
                "posts", new ArrayValue(record("id", 7L, "title", StringUtils.fromString("One")),
                        record("id", 8L, "title", StringUtils.fromString("Two"))));

        // posts comes first because posts[].title is listed first, and the later posts[].id joins
        // the same posts entry, giving each post title then id. missing is skipped because the
        // record has no such field, and profile keeps only bio.
        Object filtered = call("filterRecord", user,
                strings("posts[].title", "name", "profile.bio", "missing", "posts[].id"));

        assertInstanceOf($value$$anonType$return$filterRecord$_0.class, filtered);
        assertEquals("{\"posts\":[{\"title\":\"One\",\"id\":7},{\"title\":\"Two\",\"id\":8}],"
                + "\"name\":\"Alice\",\"profile\":{\"bio\":\"Hi\"}}", balString(filtered));

        // When a related record is nil, its path yields nil for that field instead of failing.
        MapValue<Object, Object> userWithoutRelated = record("name", StringUtils.fromString("Bob"), "profile", null,
                "posts", null);
        assertEquals("{\"name\":\"Bob\",\"profile\":(),\"posts\":()}", balString(call("filterRecord",
                userWithoutRelated, strings("name", "profile.bio", "posts[].id"))));
    }

    @Test
    void aResumedFilterRecordGoesOnAtItsSavedRelatedRecord() {
        MapValue<Object, Object> user = record("name", StringUtils.fromString("Alice"), "posts",
                new ArrayValue(record("id", 7L, "title", StringUtils.fromString("One")), record("id", 8L)));
        Strand strand = ModuleCalls.strand();
        $frame$filterRecord frame = new $frame$filterRecord();
        frame._0 = record();
        frame._1 = user;
        frame._2 = strings("posts[].id", "name");
        frame._6 = strings("id");
        frame._9 = new ArrayValue(record("id", 7L));
        frame._25 = StringUtils.fromString("posts");
        frame._42 = 2;
        frame._51 = 1;
        frame._57 = 2;
        // The expectations show the resumed call finishing the posts list, with the second post
        // reduced to id, then adding name and popping the frame.
        frame.state = 3;
        strand.frames.push(frame);
        strand.resumeIndex = 1;

        Object filtered = utils.filterRecord(strand, null, null);

        assertEquals("{\"posts\":[{\"id\":7},{\"id\":8}],\"name\":\"Alice\"}", balString(filtered));
        assertTrue(strand.frames.isEmpty());
    }

    @Test
    void convertToArrayMakesValuesOfTheElementType() {
        TypedescValue elementType = new $typedesc$$anonType$elementType$convertToArray$_0(
                $_init.$type$$anonType$elementType$convertToArray$_0, new MapValue[0]);

        MapValue<Object, Object> first = record("id", 1L);

        ArrayValue users = (ArrayValue) call("convertToArray", elementType,
                new ArrayValue(first, record("id", 2L, "name", StringUtils.fromString("Bob"))));

        assertEquals(2, users.size());
        // Each member is a new value of the element type, not the passed map. The extra name field
        // survives because the element type is the open record.
        assertNotSame(first, users.get(0));
        assertInstanceOf($value$$anonType$elementType$convertToArray$_0.class, users.get(0));
        assertInstanceOf($value$$anonType$elementType$convertToArray$_0.class, users.get(1));
        assertEquals("[{\"id\":1},{\"id\":2,\"name\":\"Bob\"}]", balString(users));
    }
}
