/*
 * A map value class whose static init routine is a resumable state machine and whose key-based
 * methods cast the key to BString before delegating to MapValueImpl. The init routine either
 * starts a new invocation or, when the strand's resumeIndex is positive, restores result, self and
 * state from the frame on top of the strand's frame stack. entrySet, values and getKeys copy the
 * parent's contents into fresh collections, while clear is rejected.
 */
package ballerina.persist._1;

import ballerina.persist._1.frames.$frame$$anonType$return$getKey$_0$gen$$0046$0060init$0062;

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

public class $value$$anonType$return$getKey$_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * A fresh call runs case 0, which sets the result to null and falls into case 1, so it returns
     * null with no frame saved; only an unknown state saves a frame.
     */
    public static Object $anonType$return$getKey$_0$gen$$0046$0060init$0062(Strand strand, MapValue $self) {
        Object $result = null;
		int $state = 0;
        int $loop = 1;
		String $yieldLocation = null;
		String $yieldStatus = null;
		int $functionInvocation;

		// A positive resumeIndex means a frame for this call was pushed earlier and must be popped
		// before any state runs.
		if (strand.resumeIndex <= 0)
			$functionInvocation = strand.functionInvocation++;
		else {
			// Restore the locals of a suspended call
			strand.resumeIndex--;
			$frame$$anonType$return$getKey$_0$gen$$0046$0060init$0062 $frame = ($frame$$anonType$return$getKey$_0$gen$$0046$0060init$0062) strand.frames.pop();
			$result = $frame._1;
			$self = $frame.$__self;
			$state = $frame.state;
			$functionInvocation = $frame.functionInvocation;
		}

		// The cancel check comes after the frame restore, so a cancelled resume still consumes its
		// frame.
		if (strand.cancel) throw ErrorUtils.createCancelledFutureError();

		while ($loop != 0) {
            $loop = 0;
            switch ($state) {
                case 0:
                    $result = null;
                case 1:
                    break;
                case 2:
                    break;
                default: {
                    // The frame holds every local, including the yield fields, so a later call can
                    // restore the same state.
                    $frame$$anonType$return$getKey$_0$gen$$0046$0060init$0062 $frame = new $frame$$anonType$return$getKey$_0$gen$$0046$0060init$0062();
                    $frame._1 = $result;
                    $frame.$__self = $self;
                    $frame.state = $state;
                    $frame.functionInvocation = $functionInvocation;
                    $frame.yieldLocation = $yieldLocation;
                    $frame.yieldStatus = $yieldStatus;

                    strand.frames.push($frame);
                    // Each pushed frame is matched by one increment of resumeIndex, which the next
                    // call decrements when it pops.
                    strand.resumeIndex++;
                    continue;
                }
            }
            return $result;
        }

        return $result;
    }

	/**
	 * Casting to BString makes a non-BString key fail with ClassCastException; the value read is
	 * discarded.
	 */
	@Override
    public V get(Object key) {
		((BString) key).getValue();
		return super.get(key);
    }
    
    /**
     * Writes go through the same BString cast before MapValueImpl stores the entry.
     */
    @Override
    protected V putValue(K key, V value) {
        ((BString) key).getValue();
		return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The entries are copied into a new set in the parent's order, so removing from the
        // returned set leaves the map unchanged.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.addAll(super.entrySet());
		return entries;
    }

	@Override
	public boolean containsKey(Object key) {
		((BString) key).getValue();
	    return super.containsKey(key);
	}

	@Override
	public Collection<V> values() {
		// The values are copied into a new list, so the caller gets a snapshot rather than a view.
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
		// Emptying the map through clear always fails.
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object key) {
		((BString) key).getValue();
		// The freeze-status check runs before delegation, after the key has passed the BString
		// cast.
		super.validateFreezeStatus();
        
		return super.remove(key);
	}

	public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());
		// The keys are copied into a BString[] cast to K[]; any key that is not a BString makes
		// toArray throw ArrayStoreException.
		return keys.toArray((K[]) new BString[keys.size()]);
    }

	@Override
	protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
		super.populateInitialValues(initialValues);
	}
    
	public $value$$anonType$return$getKey$_0(TypedescValue typeValue) {
		super(typeValue);
	}

    public $value$$anonType$return$getKey$_0(Type type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Only the init routine's side effects matter here, as its result is dropped.
        $anonType$return$getKey$_0$gen$$0046$0060init$0062(strand, self);
    }
}
