/*
 * Builds the NotFoundError and AlreadyExistsError values from an entity name and a key, each as a
 * resumable state machine on the caller's strand. Each function first tests the key against a type
 * whose values it then casts to MapValue: such keys are rendered with value.toBalString, any other
 * key with value.toString, and the text is joined with string constants and the entity name. It
 * then creates an empty detail map of Cloneable values, takes a read-only clone of it and wraps
 * the message, a null cause and that clone in an ErrorValue. Whenever a called function yields,
 * the locals go into a frame pushed on the strand and the function returns null; a later call with
 * a positive resumeIndex pops that frame and re-enters at the saved state.
 */
package ballerina.persist._1;

import ballerina.lang$0046value._0.value;
import ballerina.persist._1.constants.$_string_constants_0;
import ballerina.persist._1.constants.$_typeref_type_constants;
import ballerina.persist._1.frames.$frame$getAlreadyExistsError;
import ballerina.persist._1.frames.$frame$getNotFoundError;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class errors {
    /**
     * Returns the NotFoundError when it completes, or null after suspending, in which case the
     * caller must call again on the same strand so the frame is popped. State 0 is a fresh start;
     * 2, 4 and 6 mark the three calls that can yield; 3 and 5 resume at the detail step; 7 and 8
     * return the stored result.
     */
    public static ErrorValue getNotFoundError(Strand $ownerStrand, BString entityName, Object key) {
        BString message = null;
        boolean keyIsMap = false;
        BString partA = null;
        Object mapKey = null;
        BString partB = null;
        BString partC = null;
        Object keyValue = null;
        ErrorValue cause = null;
        Object detail = null;
        Object readOnlyDetail = null;
        ErrorValue result = null;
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
            // Frames come off the strand last in, first out, so the popped frame is the one this
            // function pushed at its last suspension.
            $frame$getNotFoundError frame = ($frame$getNotFoundError) $ownerStrand.frames.pop();
            result = frame._0;
            entityName = frame._1;
            key = frame._2;
            message = frame._3;
            keyIsMap = frame._4;
            partA = frame._6;
            mapKey = frame._7;
            partB = frame._12;
            partC = frame._13;
            keyValue = frame._21;
            cause = frame._35;
            detail = frame._38;
            readOnlyDetail = frame._39;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        // The cancel check follows the frame restore on both fresh and resumed entry.
        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            suspend: {
                detailCreated: {
                    messageBuilt: {
                        mapMessageBuilt: {
                            switch (state) {
                                case 0:
                                    // The cast to MapValue below happens only after this type test
                                    // succeeds.
                                    keyIsMap = TypeChecker.checkIsType(key, $_init.$type$$anonType$_0);
                                case 1:
                                    if (keyIsMap) {
                                        // Map path: the leading constant goes in partA, and the
                                        // plain break leaves the switch for the toBalString step
                                        // that follows it.
                                        partA = $_string_constants_0.$bString0;
                                        mapKey = (MapValue) key;
                                        break;
                                    }
                                    // Other keys fall through into case 4, which is also where a
                                    // call that yielded inside value.toString re-enters.
                                    partB = $_string_constants_0.$bString0;
                                    keyValue = key;
                                case 4:
                                    // The state is stored before the call so that, if the call
                                    // yields, the saved frame brings the next call back to this
                                    // same call site.
                                    state = 4;
                                    partC = value.toString($ownerStrand, keyValue);
                                    // A yield here means value.toString pushed its own frame; this
                                    // function pushes its frame on top and returns so the strand
                                    // can unwind, and on resume toString is called again to pop
                                    // that frame and finish.
                                    if ($ownerStrand.isYielded()) {
                                        yieldLocation = "ballerina.persist.1.2.2:getNotFoundError(errors.bal:39)";
                                        yieldStatus = "BLOCKED";
                                        break suspend;
                                    }
                                    // For an int key 5 and entity name E, the message becomes
                                    // $bString0 + "5" + $bString1 + "E" + $bString2; the part
                                    // variables are reused as scratch strings, so which one holds
                                    // which piece changes along the way.
                                    partC = partB.concat(partC).concat($_string_constants_0.$bString1);
                                    partA = partC.concat(entityName);
                                    partB = $_string_constants_0.$bString2;
                                    message = partA.concat(partB);
                                case 5:
                                    // Breaking messageBuilt skips the map path and goes to the
                                    // detail step; a call resumed in state 5 lands there directly.
                                    break messageBuilt;
                                case 2:
                                    break;
                                // Breaking mapMessageBuilt ends just before messageBuilt closes,
                                // so state 3 reaches the same detail step as state 5.
                                case 3:
                                    break mapMessageBuilt;
                                case 6:
                                    break detailCreated;
                                // State 6 resumes at the read-only clone, with the message and
                                // detail values already restored from the frame.
                                case 7:
                                    return result;
                                case 8:
                                    return result;
                                // Any state outside 0 to 8 saves a frame again without doing any
                                // work.
                                default:
                                    break suspend;
                            }
                            state = 2;
                            // Map keys go through toBalString instead of toString; state 2, set
                            // just before, makes a resumed call enter through case 2 and repeat
                            // this call.
                            partB = value.toBalString($ownerStrand, mapKey);
                            if ($ownerStrand.isYielded()) {
                                yieldLocation = "ballerina.persist.1.2.2:getNotFoundError(errors.bal:37)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // Same layout as the non-map path, with partA and partC swapping
                            // roles: constant, key text, $bString1, entity name, $bString2.
                            partB = partA.concat(partB).concat($_string_constants_0.$bString1);
                            partC = partB.concat(entityName);
                            partA = $_string_constants_0.$bString2;
                            message = partC.concat(partA);
                        }
                    }
                    // The error has no cause, and the detail starts as an empty map typed for
                    // Cloneable values, built from a typedesc with no initial entries.
                    cause = null;
                    detail = new TypedescValueImpl(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false),
                            new MapValue[0]).instantiate($ownerStrand, new BMapInitialValueEntry[0]);
                }
                // cloneReadOnly can yield, so state 6 is stored first; on resume only the clone
                // and the error construction run again.
                state = 6;
                readOnlyDetail = value.cloneReadOnly($ownerStrand, detail);
                if (!$ownerStrand.isYielded()) {
                    // The error carries the NotFoundError type reference and the read-only clone,
                    // not the mutable detail map.
                    result = new ErrorValue($_typeref_type_constants.$typeRefType$NotFoundError, message, cause, readOnlyDetail);
                    return result;
                }
                yieldLocation = "ballerina.persist.1.2.2:getNotFoundError(errors.bal:41)";
                yieldStatus = "BLOCKED";
            }
            // Save the locals so the call can be resumed
            $frame$getNotFoundError frame = new $frame$getNotFoundError();
            // Every local, including half-built message parts, is stored so that whichever state
            // the call resumes in finds the values it needs.
            frame._0 = result;
            frame._1 = entityName;
            frame._2 = key;
            frame._3 = message;
            frame._4 = keyIsMap;
            frame._6 = partA;
            frame._7 = mapKey;
            frame._12 = partB;
            frame._13 = partC;
            frame._21 = keyValue;
            frame._35 = cause;
            frame._38 = (MapValue) detail;
            frame._39 = (MapValue) readOnlyDetail;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ownerStrand.frames.push(frame);
            // resumeIndex counts frames waiting on this strand; the next call sees it positive and
            // pops this frame before anything else.
            $ownerStrand.resumeIndex++;
        }

        // Reached only after a frame was saved, so the caller gets the unassigned result, null,
        // and must suspend as well.
        return result;
    }

    /**
     * Same states, frame slots and resume points as getNotFoundError; only the type tested against
     * the key, the constant after the key text and the error type differ.
     */
    public static ErrorValue getAlreadyExistsError(Strand $ownerStrand, BString entityName, Object key) {
        BString message = null;
        boolean keyIsMap = false;
        BString partA = null;
        Object mapKey = null;
        BString partB = null;
        BString partC = null;
        Object keyValue = null;
        ErrorValue cause = null;
        Object detail = null;
        Object readOnlyDetail = null;
        ErrorValue result = null;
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
            $frame$getAlreadyExistsError frame = ($frame$getAlreadyExistsError) $ownerStrand.frames.pop();
            result = frame._0;
            entityName = frame._1;
            key = frame._2;
            message = frame._3;
            keyIsMap = frame._4;
            partA = frame._6;
            mapKey = frame._7;
            partB = frame._12;
            partC = frame._13;
            keyValue = frame._21;
            cause = frame._35;
            detail = frame._38;
            readOnlyDetail = frame._39;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            suspend: {
                detailCreated: {
                    messageBuilt: {
                        mapMessageBuilt: {
                            switch (state) {
                                case 0:
                                    // The key is tested against a different type constant from the
                                    // one getNotFoundError uses.
                                    keyIsMap = TypeChecker.checkIsType(key, $_init.$type$$anonType$_1);
                                case 1:
                                    if (keyIsMap) {
                                        partA = $_string_constants_0.$bString0;
                                        mapKey = (MapValue) key;
                                        break;
                                    }
                                    partB = $_string_constants_0.$bString0;
                                    keyValue = key;
                                case 4:
                                    state = 4;
                                    // A yield inside toString saves state 4, so the resumed call
                                    // repeats this call to let toString pop its own frame.
                                    partC = value.toString($ownerStrand, keyValue);
                                    if ($ownerStrand.isYielded()) {
                                        yieldLocation = "ballerina.persist.1.2.2:getAlreadyExistsError(errors.bal:54)";
                                        yieldStatus = "BLOCKED";
                                        break suspend;
                                    }
                                    // $bString3 takes the place of $bString1, so the joining
                                    // constant between the key text and the entity name is the
                                    // only textual difference from the not-found message.
                                    partC = partB.concat(partC).concat($_string_constants_0.$bString3);
                                    partA = partC.concat(entityName);
                                    partB = $_string_constants_0.$bString2;
                                    message = partA.concat(partB);
                                case 5:
                                    break messageBuilt;
                                case 2:
                                    break;
                                case 3:
                                    break mapMessageBuilt;
                                case 6:
                                    break detailCreated;
                                case 7:
                                    return result;
                                case 8:
                                    return result;
                                default:
                                    break suspend;
                            }
                            state = 2;
                            partB = value.toBalString($ownerStrand, mapKey);
                            if ($ownerStrand.isYielded()) {
                                yieldLocation = "ballerina.persist.1.2.2:getAlreadyExistsError(errors.bal:52)";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                            // Map path of the same message: constant, toBalString text, $bString3,
                            // entity name, $bString2.
                            partB = partA.concat(partB).concat($_string_constants_0.$bString3);
                            partC = partB.concat(entityName);
                            partA = $_string_constants_0.$bString2;
                            message = partC.concat(partA);
                        }
                    }
                    cause = null;
                    detail = new TypedescValueImpl(new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false),
                            new MapValue[0]).instantiate($ownerStrand, new BMapInitialValueEntry[0]);
                }
                state = 6;
                readOnlyDetail = value.cloneReadOnly($ownerStrand, detail);
                if (!$ownerStrand.isYielded()) {
                    // The error carries the AlreadyExistsError type reference, the built message,
                    // a null cause and the read-only detail clone.
                    result = new ErrorValue($_typeref_type_constants.$typeRefType$AlreadyExistsError, message, cause,
                            readOnlyDetail);
                    return result;
                }
                // State 6 stays in the frame, so the resumed call rebuilds nothing before the
                // clone.
                yieldLocation = "ballerina.persist.1.2.2:getAlreadyExistsError(errors.bal:56)";
                yieldStatus = "BLOCKED";
            }
            // Save the locals so the call can be resumed
            $frame$getAlreadyExistsError frame = new $frame$getAlreadyExistsError();
            frame._0 = result;
            frame._1 = entityName;
            frame._2 = key;
            frame._3 = message;
            frame._4 = keyIsMap;
            frame._6 = partA;
            frame._7 = mapKey;
            frame._12 = partB;
            frame._13 = partC;
            frame._21 = keyValue;
            frame._35 = cause;
            frame._38 = (MapValue) detail;
            frame._39 = (MapValue) readOnlyDetail;
            frame.state = state;
            frame.functionInvocation = functionInvocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ownerStrand.frames.push(frame);
            $ownerStrand.resumeIndex++;
        }

        // Only a suspension reaches this point, and the result is still null.
        return result;
    }
}
