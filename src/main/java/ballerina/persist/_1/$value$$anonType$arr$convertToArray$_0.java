/*
 * Holds a map value built on MapValueImpl that insists on BString keys: get, putValue, containsKey
 * and remove cast the key before delegating. The views from entrySet, values and getKeys are
 * copied out of the inherited collections, so they do not track later changes, and clear always
 * throws. $init runs a resumable routine on the given Strand. That routine pops a saved frame when
 * the strand is resuming and otherwise starts at state 0, returning null.
 */
package ballerina.persist._1;

import ballerina.persist._1.frames.$frame$$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062;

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

public   class $value$$anonType$arr$convertToArray$_0<K,V>  extends MapValueImpl<K,V> implements MapValue<K,V> {
public static void $init(Strand strand,MapValue $__self){
	$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062(strand,$__self);
}
/**
 * Any saved frame must match this routine's frame class, because the popped frame is cast to it.
 */
public static Object $anonType$arr$convertToArray$_0$gen$$0046$0060init$0062(Strand $ballerina$strand$,MapValue $__self){
Object $0_0 = null ;
int $current$state =0;
boolean $yield = true;
 String $yieldLocation=null;
 String $yieldStatus=null;
int $functionInvocation = 0;
// A resumed strand restores its state from the saved frame.
if ($ballerina$strand$.resumeIndex <= 0){
	$functionInvocation = $ballerina$strand$.functionInvocation++ ;
}
else {
	// Each resume consumes one count and one frame, keeping resumeIndex in step with the frames
	// stack.
	$ballerina$strand$.resumeIndex--;
	$frame$$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062 $ballerina$restoreFrame = ($frame$$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062)$ballerina$strand$.frames.pop();
	$0_0 = $ballerina$restoreFrame._1;
	$__self = $ballerina$restoreFrame.$__self;
	$current$state = $ballerina$restoreFrame.state;
	$functionInvocation = $ballerina$restoreFrame.functionInvocation;
}
if($ballerina$strand$.cancel) {
	throw ErrorUtils.createCancelledFutureError();
}
while ($yield) {
   $yield = false;
   switch ($current$state) 
	 {
		case 0:
	 // Clearing $0_0 then falling into case 1 ends the switch; with $yield already false the loop
	 // exits.
	 $0_0 = null;
		case 1:
break;
		case 2:
break;
		default:
	// For any state outside 0 to 2 the locals are pushed on the strand, and resumeIndex rises by
	// one so a later call restores them.
	$frame$$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062 $ballerina$saveFrame = new $frame$$anonType$arr$convertToArray$_0$gen$$0046$0060init$0062();
	$ballerina$saveFrame._1 = $0_0;
	$ballerina$saveFrame.$__self = $__self;
	$ballerina$saveFrame.state = $current$state;
	$ballerina$saveFrame.functionInvocation = $functionInvocation;
			$ballerina$saveFrame.yieldLocation = $yieldLocation;
			$ballerina$saveFrame.yieldStatus = $yieldStatus;
			$ballerina$strand$.frames.push($ballerina$saveFrame);
			$ballerina$strand$.resumeIndex++;
			continue;
	 }
return $0_0;
}
return $0_0;
}


    @Override
    public V get(final Object key) {
        ((BString) key).getValue();
        return super.get(key);
    }

    @Override
    protected V putValue(final K key, final V value) {
        ((BString) key).getValue();
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion into a LinkedHashSet keeps the inherited entry order in the copy.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(final Object key) {
        ((BString) key).getValue();
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Copying into a list means duplicate values stay as separate elements, one per entry.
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
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        ((BString) key).getValue();
        // The freeze check comes after the key cast and before super.remove.
        super.validateFreezeStatus();
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());
        // The cast to K[] relies on the keys being BString values; any other key type fails during
        // toArray with ArrayStoreException.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
	public $value$$anonType$arr$convertToArray$_0(TypedescValue type){
		super(type);
	}
	public $value$$anonType$arr$convertToArray$_0(Type type){
		super(type);
	}
}
