/*
 * Holds getKey's locals between suspension and resumption: untyped values, arrays, a map, strings,
 * an object, booleans and two long values. The public fields are written before the call pauses
 * and read back when it resumes.
 */
package ballerina.persist._1.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $frame$getKey extends FunctionFrame
{
    public Object _0;

    public Object _1;

    public ArrayValue _2;

    public MapValue _3;

    public boolean _6;

    public ArrayValue _7;

    /**
     * _11 and _12 are Java long, the 64-bit width used for Ballerina int values.
     */
    public long _11;

    public long _12;

    public boolean _13;

    public BString _23;

    public ArrayValue _26;

    public BObject _28;

    public ArrayValue _29;

    public Object _35;

    public BString _40;

    public Object _45;

    /**
     * These two ints are saved beside the locals so they survive the suspension along with them.
     */
    public int state;

    public int functionInvocation;
}
