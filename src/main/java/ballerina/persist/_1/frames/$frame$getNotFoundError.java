package ballerina.persist._1.frames;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.FunctionFrame;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Snapshot of the locals of one getNotFoundError call. Field names keep their slot numbers, so gaps in
 * the numbering are expected.
 */
public class $frame$getNotFoundError extends FunctionFrame
{
    public ErrorValue _0;

    public BString _1;

    public Object _2;

    public BString _3;

    public boolean _4;

    public BString _6;

    public Object _7;

    public BString _12;

    public BString _13;

    public Object _21;

    public ErrorValue _35;

    public MapValue _38;

    public MapValue _39;

    public int state;

    public int functionInvocation;
}
