/*
 * A map whose keys must be BString: get, putValue, containsKey and remove cast each key before
 * using the parent map. The static routine is a resumable step machine that keeps its locals in a
 * frame on the strand's frame stack between calls; $init only runs it. Entries and values come
 * back as copies, clear is refused, and remove checks freeze status before deleting.
 */
package ballerina.persist._1;

import ballerina.persist._1.frames.$frame$$anonType$_1$gen$$0046$0060init$0062;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$$anonType$_1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {


    /**
     * With st.resumeIndex at 0 or below the call is fresh and claims the next
     * st.functionInvocation value. Otherwise it decrements resumeIndex and reloads result,
     * $__self, state and invocation number from the top frame, which must be of this frame class.
     */
    public static Object $anonType$_1$gen$$0046$0060init$0062(Strand st, MapValue $__self) {
        Object result = null;
        int state = 0;
        int loop = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation = 0;
        if (st.resumeIndex <= 0) {
            // start execution.
            functionInvocation = st.functionInvocation++;
        } else {
            // Get the state of the top most frame.
            st.resumeIndex--;
            $frame$$anonType$_1$gen$$0046$0060init$0062 frame = ($frame$$anonType$_1$gen$$0046$0060init$0062) st.frames.pop();
            result = frame._1;

            $__self = frame.$__self;

            state = frame.state;

            functionInvocation = frame.functionInvocation;


        }
        // Tested after any frame is restored, so a resumed call on a cancelled strand still
        // throws, with its frame already popped.
        if (st.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // start execution.
        while (loop != 0) {
            loop = 0;
            switch (state) {
                // No breaks: from 0 a fresh call sets result to null, passes 1 and returns at 2; a
                // restored state of 1 or 2 returns the saved frame._1.
                case 0:
                    result = null;
                    state = 1;
                case 1:
                    state = 2;
                case 2:
                    return result;
                // Only a restored state outside 0 to 2 lands here; the frame is pushed back and,
                // with loop at 0, the loop ends and result is returned.
                default:
                    // Save the state so the function can be resumed.
                    $frame$$anonType$_1$gen$$0046$0060init$0062 frame = new $frame$$anonType$_1$gen$$0046$0060init$0062();
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    frame.functionInvocation = functionInvocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;

                    // Pushing the frame and raising resumeIndex together make the next call on
                    // this strand pop this frame on the resume branch.
                    st.frames.push(frame);
                    st.resumeIndex++;
            }
        }
        return result;
    }


    /**
     * The value read is unused; the cast throws ClassCastException for a key that is not a
     * BString, and NullPointerException for null.
     */
    public V get(Object key) {
        // Map key is BString.
        ((BString) key).getValue();
        return super.get(key);
    }


    protected V putValue(K key, V value) {
        // Map key is BString.
        ((BString) key).getValue();
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A fresh LinkedHashSet kept in the parent's order; changing its membership does not
        // change this map.
        Set<Map.Entry<K, V>> set = new LinkedHashSet<>();
        set.addAll(super.entrySet());
        return set;
    }


    public boolean containsKey(Object key) {
        // Map key is BString.
        ((BString) key).getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.addAll(super.values());
        return list;
    }

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public void clear() {
        // Every call throws, whether or not the map is frozen; remove still deletes entries one by
        // one.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        // Map key is BString.
        ((BString) key).getValue();
        // Comes after the key cast and before super.remove, so a throw here leaves the entry in
        // place.
        super.validateFreezeStatus();
        return super.remove(key);
    }

    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.addAll(super.keySet());
        // Copies keys in the parent's order into a BString array of exact size; an empty map
        // yields a zero-length array.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $value$$anonType$_1(TypedescValue typedesc) {
        super(typedesc);

    }

    public $value$$anonType$_1(Type type) {
        super(type);

    }

    public static void $init(Strand st, MapValue $__self) {
        $anonType$_1$gen$$0046$0060init$0062(st, $__self);

    }
}
