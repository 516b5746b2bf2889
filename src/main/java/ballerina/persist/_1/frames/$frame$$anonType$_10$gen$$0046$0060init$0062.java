/*
 * Saves locals across a suspension in public fields: untyped _1, the $__self map, and the ints
 * state and functionInvocation.
 */
package ballerina.persist._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.MapValue;

public class $frame$$anonType$_10$gen$$0046$0060init$0062 extends FunctionFrame
{
    public Object _1;

    public MapValue $__self;

    public int state;

    public int functionInvocation;
}
