/*
 * Three record helpers for the persist module. getKey picks a record's key, filterRecord copies
 * selected fields and recurses into related records, and convertToArray rebuilds records under a
 * given element type. All three share the Strand's frames stack and resumeIndex with any function
 * they call. When a nested instantiate or recursive filterRecord yields, the function saves its
 * locals under fixed frame slots and returns, and the next call on that strand restores them and
 * repeats the call that yielded. Because filterRecord calls itself, a yield deep inside a relation
 * leaves one frame per level.
 */
package ballerina.persist._1;

import ballerina.persist._1.constants.$_string_constants_0;
import ballerina.persist._1.frames.$frame$convertToArray;
import ballerina.persist._1.frames.$frame$filterRecord;
import ballerina.persist._1.frames.$frame$getKey;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.Map;

/**
 * Keys, field filters and conversions of records. Each function is a resumable state machine.
 * When a called function yields, the locals go into a frame, and the next call re-enters at the
 * saved state and repeats that call.
 */
public class utils {
    /**
     * The key of a record: the value of its one key field, or a new record of each key field and
     * its value, in the order of keyFields. A value that is not a record is its own key.
     */
    public static Object getKey(Strand $ownerStrand, Object object, ArrayValue keyFields) {
        // Every local is declared up front because each one must be saved into and restored from
        // the frame.
        MapValue record = null;
        boolean isRecord = false;
        long index = 0;
        long count = 0;
        BString keyField = null;
        Object keyRecord = null;
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;

        if ($ownerStrand.resumeIndex <= 0) {
            functionInvocation = $ownerStrand.functionInvocation++;
        } else {
            // Restore the locals of a suspended call
            $ownerStrand.resumeIndex--;
            // The slot numbers _0, _1, _2, _3, _6, _11, _12, _23 and _35 must match those written
            // when saving, or locals would be restored into the wrong variables.
            $frame$getKey frame = ($frame$getKey) $ownerStrand.frames.pop();
            result = frame._0;
            object = frame._1;
            keyFields = frame._2;
            record = frame._3;
            isRecord = frame._6;
            index = frame._11;
            count = frame._12;
            keyField = frame._23;
            keyRecord = frame._35;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            suspend: {
                switch (state) {
                    case 0:
                        // A value that fails the record check is returned as is; for example, 42
                        // with keyFields [id] gives 42.
                        isRecord = TypeChecker.checkIsType(object, $_init.$type$$anonType$_object$getKey$_0);
                        if (!isRecord) {
                            result = object;
                            return result;
                        }
                        record = (MapValue) object;
                        // A single key field returns that field's value alone: {id: 1, name:
                        // Alice} with [id] gives 1. With zero or several fields, control falls
                        // into state 1.
                        if (keyFields.size() == 1) {
                            result = record.get(keyFields.get(0));
                            return result;
                        }
                    case 1:
                        // Recorded first so a yield inside instantiate resumes here.
                        state = 1;
                        // Builds an empty key record of the return type. A yield here saves state
                        // 1, so the resumed call creates it again.
                        keyRecord = new $typedesc$$anonType$return$getKey$_0($_init.$type$$anonType$return$getKey$_0,
                                new MapValue[0]).instantiate($ownerStrand, new BMapInitialValueEntry[0]);
                        if ($ownerStrand.isYielded()) {
                            yieldLocation = "ballerina.persist.1.2.2:getKey(utils.bal)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        // Copies the key fields in keyFields order: [id, name] on the same record
                        // gives {id: 1, name: Alice}. With no key fields the record stays empty.
                        count = keyFields.size();
                        for (index = 0; index < count; index++) {
                            keyField = (BString) keyFields.get(index);
                            ((MapValue) keyRecord).put(keyField, record.get(keyField));
                        }
                        result = keyRecord;
                        return result;
                    // Any other state runs nothing and goes straight to saving the frame again.
                    default:
                        break suspend;
                }
            }
            // Save the locals so the call can be resumed
            $frame$getKey frame = new $frame$getKey();
            frame._0 = result;
            frame._1 = object;
            frame._2 = keyFields;
            frame._3 = record;
            frame._6 = isRecord;
            frame._11 = index;
            frame._12 = count;
            frame._23 = keyField;
            frame._35 = keyRecord;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ownerStrand.frames.push(frame);
            // The restoring call undoes this increment when it pops the frame.
            $ownerStrand.resumeIndex++;
        }

        // Reached only after a save, so this value is interim and the caller must check isYielded.
        return result;
    }

    /**
     * A new record of the listed fields that the object has, in the order of fields. A field
     * rel.f (split at the first '.') lists field f of the related record object[rel], and rel[].f
     * lists field f of each record of the array object[rel]; the result's rel holds that record,
     * or that array, cut down to those fields, or nil where object[rel] is nil.
     */
    public static MapValue filterRecord(Strand $ownerStrand, MapValue object, ArrayValue fields) {
        // Every local here has a frame slot, including the loop counters, because a yield inside
        // the field loop or the related-array loop must resume mid-loop.
        MapValue nested = null;
        ArrayValue subFields = null;
        ArrayValue relatedResults = null;
        BString field = null;
        BString relation = null;
        BString prefix = null;
        BString subField = null;
        boolean isArray = false;
        long fieldIndex = 0;
        long fieldCount = 0;
        long subIndex = 0;
        long relatedIndex = 0;
        long relatedCount = 0;
        MapValue result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;

        if ($ownerStrand.resumeIndex <= 0) {
            functionInvocation = $ownerStrand.functionInvocation++;
        } else {
            // Restore the locals of a suspended call
            $ownerStrand.resumeIndex--;
            // Slots run from _0 to _108 out of order, and each must pair with the same local when
            // saving.
            $frame$filterRecord frame = ($frame$filterRecord) $ownerStrand.frames.pop();
            result = frame._0;
            object = frame._1;
            fields = frame._2;
            nested = frame._3;
            subFields = frame._6;
            relatedResults = frame._9;
            field = frame._20;
            relation = frame._25;
            prefix = frame._27;
            subField = frame._38;
            isArray = frame._108;
            fieldIndex = frame._29;
            fieldCount = frame._42;
            subIndex = frame._69;
            relatedIndex = frame._51;
            relatedCount = frame._57;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            suspend: {
                switch (state) {
                    case 0:
                    case 1:
                        // Recorded first so a yield inside instantiate resumes here.
                        state = 1;
                        // The result record is created first. A yield here leaves state 1, so
                        // resuming creates it again before any field is read.
                        result = (MapValue) new $typedesc$$anonType$return$filterRecord$_0(
                                $_init.$type$$anonType$return$filterRecord$_0, new MapValue[0])
                                .instantiate($ownerStrand, new BMapInitialValueEntry[0]);
                        if ($ownerStrand.isYielded()) {
                            yieldLocation = "ballerina.persist.1.2.2:filterRecord(utils.bal)";
                            yieldStatus = "BLOCKED";
                            break suspend;
                        }
                        // State 4 tells the next pass of the loop to read a new field rather than
                        // resume a nested call.
                        fieldCount = fields.size();
                        state = 4;
                    case 2:
                    case 3:
                    case 4:
                        // State 4 takes the next field. States 2 and 3 re-enter the loop at the
                        // nested call for a related record, or for one record of a related array.
                        for (; fieldIndex < fieldCount; fieldIndex++) {
                            // fieldIndex is not reset here. It starts at 0 on a fresh call and
                            // keeps its saved value on resume, so a resumed call continues at the
                            // field it stopped on.
                            if (state == 4) {
                                field = (BString) fields.get(fieldIndex);
                                // dot is the first place the separator constant $bString6 occurs.
                                // A field without it is a plain field, copied only if object has
                                // it.
                                int dot = field.getValue().indexOf($_string_constants_0.$bString6.getValue());
                                if (dot < 0) {
                                    if (object.containsKey(field)) {
                                        result.put(field, object.get(field));
                                    }
                                    continue;
                                }
                                // prefix keeps the relation part together with the separator and
                                // is used below to find every field of the same relation. The part
                                // before it names the relation.
                                prefix = StringUtils.fromString(field.getValue().substring(0, dot + 1));
                                String relationName = field.getValue().substring(0, dot);
                                // A relation name ending in the suffix constant $bString5 marks an
                                // array relation, and the suffix is cut off to get the key in
                                // object.
                                isArray = relationName.endsWith($_string_constants_0.$bString5.getValue());
                                if (isArray) {
                                    relationName = relationName.substring(0,
                                            relationName.length() - $_string_constants_0.$bString5.getValue().length());
                                }
                                relation = StringUtils.fromString(relationName);
                                // A relation is filtered once, at its first listed field. One that
                                // holds nil has no fields to filter and is kept as nil.
                                if (result.containsKey(relation) || !object.containsKey(relation)) {
                                    continue;
                                }
                                if (object.get(relation) == null) {
                                    result.put(relation, null);
                                    continue;
                                }
                                // The scan for subFields covers all fields from index 0, not just
                                // later ones, and strips the prefix from each match. For fields
                                // [id, R+sep+name, R+sep+email] it gives [name, email], and the
                                // second R field is skipped later because result already holds R.
                                subFields = new ArrayValue();
                                for (subIndex = 0; subIndex < fieldCount; subIndex++) {
                                    subField = (BString) fields.get(subIndex);
                                    if (subField.getValue().startsWith(prefix.getValue())) {
                                        subFields.append(StringUtils.fromString(
                                                subField.getValue().substring(prefix.getValue().length())));
                                    }
                                }
                                relatedResults = new ArrayValue();
                                relatedIndex = 0;
                                // A single related record has a count of 0, so the array loop
                                // below does nothing for it.
                                relatedCount = isArray ? ((ArrayValue) object.get(relation)).size() : 0;
                                // The chosen state picks the branch below and is what a yield
                                // saves, so a resume skips parsing and goes straight back to this
                                // relation.
                                state = isArray ? 3 : 2;
                            }
                            if (state == 2) {
                                // The nested call shares the strand. A remainder that still holds
                                // the separator is split again inside it, so deeper paths recurse
                                // one level per separator.
                                nested = filterRecord($ownerStrand, (MapValue) object.get(relation), subFields);
                                if ($ownerStrand.isYielded()) {
                                    yieldLocation = "ballerina.persist.1.2.2:filterRecord(utils.bal)";
                                    yieldStatus = "BLOCKED";
                                    // state stays 2, so the resumed call repeats this nested call,
                                    // which pops its own frame.
                                    break suspend;
                                }
                                result.put(relation, nested);
                            }
                            // relatedIndex and relatedResults survive a yield, so a resume repeats
                            // only the record that yielded. An empty array gives an empty list
                            // under the relation.
                            for (; relatedIndex < relatedCount; relatedIndex++) {
                                nested = filterRecord($ownerStrand,
                                        (MapValue) ((ArrayValue) object.get(relation)).get(relatedIndex), subFields);
                                if ($ownerStrand.isYielded()) {
                                    yieldLocation = "ballerina.persist.1.2.2:filterRecord(utils.bal)";
                                    yieldStatus = "BLOCKED";
                                    break suspend;
                                }
                                relatedResults.append(nested);
                            }
                            if (state == 3) {
                                // Only the array branch stores the collected list here; state 2
                                // has already stored its record.
                                result.put(relation, relatedResults);
                            }
                            // Back to state 4 so the next field is parsed fresh.
                            state = 4;
                        }
                        // All fields are handled, so the filled result is returned.
                        return result;
                    default:
                        break suspend;
                }
            }
            // Save the locals so the call can be resumed
            $frame$filterRecord frame = new $frame$filterRecord();
            frame._0 = result;
            frame._1 = object;
            frame._2 = fields;
            frame._3 = nested;
            frame._6 = subFields;
            frame._9 = relatedResults;
            frame._20 = field;
            frame._25 = relation;
            frame._27 = prefix;
            frame._38 = subField;
            frame._108 = isArray;
            frame._29 = fieldIndex;
            frame._42 = fieldCount;
            frame._69 = subIndex;
            frame._51 = relatedIndex;
            frame._57 = relatedCount;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ownerStrand.frames.push(frame);
            $ownerStrand.resumeIndex++;
        }

        // An interim value after a save, so the caller must check isYielded.
        return result;
    }

    /**
     * A new array of elementType's values, each made by elementType and holding the fields of the
     * record at the same place in arr.
     */
    public static ArrayValue convertToArray(Strand $ownerStrand, TypedescValue elementType, ArrayValue arr) {
        MapValue record = null;
        Object element = null;
        long index = 0;
        long count = 0;
        ArrayValue result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;

        if ($ownerStrand.resumeIndex <= 0) {
            functionInvocation = $ownerStrand.functionInvocation++;
        } else {
            // Restore the locals of a suspended call
            $ownerStrand.resumeIndex--;
            $frame$convertToArray frame = ($frame$convertToArray) $ownerStrand.frames.pop();
            result = frame._0;
            elementType = frame._1;
            arr = frame._2;
            record = frame._3;
            element = frame._4;
            index = frame._5;
            count = frame._6;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            suspend: {
                switch (state) {
                    case 0:
                        // The output array and count are set only on a fresh call; on resume both
                        // come from the frame.
                        result = new ArrayValue();
                        count = arr.size();
                    case 1:
                        for (; index < count; index++) {
                            // index is restored on resume, so records already appended are not
                            // rebuilt.
                            record = (MapValue) arr.get(index);
                            // Recorded first so a yield inside instantiate resumes at this record.
                            state = 1;
                            // elementType makes each new element. A yield here saves state 1 and
                            // this index, so the resumed call re-makes the element for the same
                            // record.
                            element = elementType.instantiate($ownerStrand, new BMapInitialValueEntry[0]);
                            if ($ownerStrand.isYielded()) {
                                yieldLocation = "ballerina.persist.1.2.2:convertToArray(utils.bal)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // Every entry of the source record is copied in; for example, {id: 1,
                            // name: Alice} becomes a new element with those two fields. An empty
                            // arr returns an empty array.
                            for (Object entry : record.entrySet()) {
                                ((MapValue) element).put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                            }
                            result.append(element);
                        }
                        return result;
                    default:
                        break suspend;
                }
            }
            // Save the locals so the call can be resumed
            $frame$convertToArray frame = new $frame$convertToArray();
            frame._0 = result;
            frame._1 = elementType;
            frame._2 = arr;
            frame._3 = record;
            frame._4 = element;
            frame._5 = index;
            frame._6 = count;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ownerStrand.frames.push(frame);
            $ownerStrand.resumeIndex++;
        }

        // An interim value after a save, so callers check isYielded first.
        return result;
    }
}
