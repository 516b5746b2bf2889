// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.values.BError;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * A strand of execution and its stack of saved frames. There is no scheduler here, so nothing
 * sets the yield flag and no call yields, and the constructor keeps none of its arguments.
 */
public class Strand {
    public int resumeIndex;

    public int functionInvocation;

    public final Deque<FunctionFrame> frames = new ArrayDeque<>();

    public boolean cancel;

    public boolean blockedOnExtern;

    public BError panic;

    private boolean yielded;

    public Strand(String name, StrandMetadata metadata, Object scheduler, Strand parent,
            Map<String, Object> properties, Object transactionContext) {
    }

    public boolean isYielded() {
        return yielded;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
