/*
 * Holds the locals that convertToArray saves when a call yields and restores on resume: _0 result,
 * _1 elementType, _2 arr, _3 record, _4 element, _5 index, _6 count.
 */
package ballerina.persist._1.frames;

import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Snapshot of the locals of one convertToArray call.
 */
public class $frame$convertToArray extends FunctionFrame
{
    public ArrayValue _0;

    public TypedescValue _1;

    public ArrayValue _2;

    public MapValue _3;

    public Object _4;

    public long _5;

    public long _6;

    public int state;

    public int functionInvocation;
}
