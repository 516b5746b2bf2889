// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.scheduling;

/**
 * The saved locals of a call that yielded.
 */
public class FunctionFrame {
    public String yieldLocation;

    public String yieldStatus;
}
