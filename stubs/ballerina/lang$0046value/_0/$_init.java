// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package ballerina.lang$0046value._0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BType;

/**
 * The lang.value module's types that this project names.
 */
public class $_init {
    public static final Type $type$Cloneable = new BType("Cloneable");
}
