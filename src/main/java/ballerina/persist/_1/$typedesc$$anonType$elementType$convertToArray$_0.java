/*
 * Produces map values of its described type. instantiate creates a
 * $value$$anonType$elementType$convertToArray$_0 bound to this descriptor, runs that class's
 * static routine on the strand first, and then applies the supplied entries.
 */
package ballerina.persist._1;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public  class $typedesc$$anonType$elementType$convertToArray$_0 extends TypedescValueImpl implements TypedescValue {


    /**
     * Assigned only by the constructor with an annotations argument; the shorter constructor
     * leaves it null.
     */
    MapValue $annotations;

    public $typedesc$$anonType$elementType$convertToArray$_0(Type type, MapValue[] closures) {
        super(type, closures);
    }

    public $typedesc$$anonType$elementType$convertToArray$_0(Type type, MapValue[] closures, MapValue annotations) {
        super(type, closures, annotations);
        this.$annotations = annotations;
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialEntries) {
        $value$$anonType$elementType$convertToArray$_0 value = new $value$$anonType$elementType$convertToArray$_0(this);

        // Runs before populateInitialValues, so the entries land on a value that has already been
        // through this routine.
        $value$$anonType$elementType$convertToArray$_0.$anonType$elementType$convertToArray$_0$gen$$0046$0060init$0062(strand,
                value);


        // Requires a BMapInitialValueEntry[] array at runtime; another array type throws
        // ClassCastException before any entry is applied.
        value.populateInitialValues((BMapInitialValueEntry[]) initialEntries);

        return value;
    }
}
