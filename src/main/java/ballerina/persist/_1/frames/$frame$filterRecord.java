/*
 * Stores filterRecord's locals while it is suspended, so the call can carry on later with the same
 * values. Each field keeps the Java type of the local it saves: maps, arrays, strings, Ballerina
 * int values as 64-bit long, function values as FPValue, and untyped Object slots.
 */
package ballerina.persist._1.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

public class $frame$filterRecord extends FunctionFrame
{
    public MapValue _0;

    public MapValue _1;

    public ArrayValue _2;

    public MapValue _3;

    public TypedescValue _4;

    public ArrayValue _6;

    public BObject _8;

    public ArrayValue _9;

    public boolean _14;

    public Object _15;

    public BString _20;

    public BString _25;

    public BString _27;

    public long _29;

    /**
     * FPValue holds a function value, kept here like any other local so it can still be invoked
     * after resumption.
     */
    public FPValue _32;

    public BString _38;

    public BString _40;

    public long _42;

    public long _51;

    public BString _53;

    public BString _55;

    public long _57;

    public FPValue _60;

    public Object _65;

    public BString _66;

    public BString _67;

    public long _69;

    public long _71;

    public BString _77;

    public BString _78;

    public long _80;

    public long _84;

    public BString _85;

    public Object _94;

    public Object _97;

    public boolean _108;

    public MapValue _114;

    /**
     * state and functionInvocation are plain ints kept beside the saved locals and are restored
     * along with them when the call resumes.
     */
    public int state;

    public int functionInvocation;
}
