/*
 * Holds the module's identity and its error and record types as shared constants, along with the
 * init, start and stop entry points that the host calls through these static methods.
 * $moduleExecute chains init and then start, and stops at an init error. Each generated function
 * is a resumable state machine on the caller's Strand. A fresh call takes a number from
 * functionInvocation, while a yielded call pushes a frame and raises resumeIndex, so the next call
 * on that strand pops the frame and re-enters at the saved state.
 */
package ballerina.persist._1;

import ballerina.persist._1.frames.$frame$$gen$$0046$0060init$0062;
import ballerina.persist._1.frames.$frame$$gen$$0046$0060start$0062;
import ballerina.persist._1.frames.$frame$$gen$$0046$0060stop$0062;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BRecordType;

/**
 * The module's name and types, and the functions that the host runs to initialise, start and stop
 * the module.
 */
public class $_init {
    /**
     * Organisation, name and version that identify this module.
     */
    public static final Module $moduleName = new Module("ballerina", "persist", "1");

    /**
     * Error types of the module, each a BErrorType under its own name; $_typeref_type_constants
     * wraps two of them.
     */
    public static final Type $type$Error = new BErrorType("Error");
    public static final Type $type$AlreadyExistsError = new BErrorType("AlreadyExistsError");
    public static final Type $type$ConstraintViolationError = new BErrorType("ConstraintViolationError");
    public static final Type $type$NotFoundError = new BErrorType("NotFoundError");

    // The open records of anydata, record {| anydata...; |}, that the module's functions name.
    public static final Type $type$$anonType$_0 = new BRecordType("$anonType$_0");
    public static final Type $type$$anonType$_1 = new BRecordType("$anonType$_1");
    /**
     * Each name ties a record type to its use: elementType for the typedesc that main passes to
     * convertToArray, _object$getKey for getKey's record check, and return$getKey and
     * return$filterRecord for the records those functions create.
     */
    public static final Type $type$$anonType$elementType$convertToArray$_0 = new BRecordType("$anonType$elementType$convertToArray$_0");
    public static final Type $type$$anonType$_object$getKey$_0 = new BRecordType("$anonType$_object$getKey$_0");
    public static final Type $type$$anonType$return$getKey$_0 = new BRecordType("$anonType$return$getKey$_0");
    public static final Type $type$$anonType$return$filterRecord$_0 = new BRecordType("$anonType$return$filterRecord$_0");

    /**
     * Runs the module's <init>.
     */
    public static Object $moduleInit(Strand strand) {
        return $gen$$0046$0060init$0062(strand);
    }

    /**
     * Runs the module's <start>.
     */
    public static Object $moduleStart(Strand strand) {
        return $gen$$0046$0060start$0062(strand);
    }

    /**
     * Runs <init>, then <start>. An error from <init> is returned before <start> runs.
     */
    public static Object $moduleExecute(Strand strand) {
        // The init result is checked first, so start runs only when init did not return a BError.
        Object result = $moduleInit(strand);
        if (result instanceof BError) {
            return result;
        }
        return $moduleStart(strand);
    }

    /**
     * The module's <init>: it runs the module's init function and returns what that returns.
     */
    public static Object $gen$$0046$0060init$0062(Strand $ownerStrand) {
        // These locals mirror the frame's fields, so a suspended call can be saved and restored
        // whole.
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;

        // A resumeIndex of zero or less marks a fresh call, which takes the strand's next
        // invocation number.
        if ($ownerStrand.resumeIndex <= 0) {
            functionInvocation = $ownerStrand.functionInvocation++;
        } else {
            // Restore the locals of a suspended call
            $ownerStrand.resumeIndex--;
            // Frames come off in the order the callers re-enter. The outermost caller pushed last,
            // so it pops first and then calls inward, with each callee popping its own frame.
            $frame$$gen$$0046$0060init$0062 frame = ($frame$$gen$$0046$0060init$0062) $ownerStrand.frames.pop();
            result = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        // A cancelled strand stops here, before any state runs, with a cancelled-future error.
        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // loop is cleared on entry, so the body runs once; continue just re-tests it and leaves.
        while (loop != 0) {
            loop = 0;
            switch (state) {
                case 0:
                case 1:
                    // State 1 is stored before the call, so a resume re-enters init, which pops
                    // its own frame.
                    state = 1;
                    // Without a yield, break leaves the switch and init's value is returned. With
                    // a yield, control falls into default to save the frame.
                    result = init.init($ownerStrand);
                    if (!$ownerStrand.isYielded()) {
                        break;
                    }
                    // The location and status travel in the frame along with the locals.
                    yieldLocation = "ballerina.persist.1.2.2:.<init>";
                    yieldStatus = "BLOCKED";
                default:
                    {
                        $frame$$gen$$0046$0060init$0062 frame = new $frame$$gen$$0046$0060init$0062();
                        frame._0 = result;
                        frame.state = state;
                        frame.functionInvocation = functionInvocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        // Pushing the frame and raising resumeIndex together keep the count equal
                        // to the frames left to restore.
                        $ownerStrand.frames.push(frame);
                        $ownerStrand.resumeIndex++;
                        // With loop at zero this exits the while and the method returns the
                        // interim result, so the caller must check isYielded before using it.
                        continue;
                    }
            }
            // Reached only after the break, that is, when init completed.
            return result;
        }
        return result;
    }

    /**
     * The module's <start>. The module has nothing to start, so a fresh call returns null.
     */
    public static Object $gen$$0046$0060start$0062(Strand $ownerStrand) {
        // Same resume scaffolding as init, but with no call that can yield.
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
            $frame$$gen$$0046$0060start$0062 frame = ($frame$$gen$$0046$0060start$0062) $ownerStrand.frames.pop();
            result = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            switch (state) {
                case 0:
                    // A fresh call falls through to state 1, breaks, and returns null.
                    result = null;
                case 1:
                    break;
                default:
                    {
                        $frame$$gen$$0046$0060start$0062 frame = new $frame$$gen$$0046$0060start$0062();
                        frame._0 = result;
                        frame.state = state;
                        frame.functionInvocation = functionInvocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        $ownerStrand.frames.push(frame);
                        $ownerStrand.resumeIndex++;
                        continue;
                    }
            }
            return result;
        }
        return result;
    }

    /**
     * The module's <stop>. The module has nothing to stop, so a fresh call returns null.
     */
    public static Object $gen$$0046$0060stop$0062(Strand $ownerStrand) {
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
            $frame$$gen$$0046$0060stop$0062 frame = ($frame$$gen$$0046$0060stop$0062) $ownerStrand.frames.pop();
            result = frame._0;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }

        if ($ownerStrand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (loop != 0) {
            loop = 0;
            switch (state) {
                case 0:
                    // Nothing to stop: state 0 falls through to the break and null is returned.
                    result = null;
                case 1:
                    break;
                default:
                    {
                        $frame$$gen$$0046$0060stop$0062 frame = new $frame$$gen$$0046$0060stop$0062();
                        frame._0 = result;
                        frame.state = state;
                        frame.functionInvocation = functionInvocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        $ownerStrand.frames.push(frame);
                        $ownerStrand.resumeIndex++;
                        continue;
                    }
            }
            return result;
        }
        return result;
    }
}
