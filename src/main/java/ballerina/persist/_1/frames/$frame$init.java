/*
 * Holds a yielded call's single saved local, plus its state and invocation number.
 */
package ballerina.persist._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;

public class $frame$init extends FunctionFrame
{
    public Object _0;

    public int state;

    public int functionInvocation;
}
