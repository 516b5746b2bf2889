package ballerina.persist._1.constants;

import ballerina.persist._1.$_init;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * References to the module's error types. An error made with one reports the referred type.
 */
public class $_typeref_type_constants {

    public static final Type $typeRefType$NotFoundError = new BTypeReferenceType($_init.$type$NotFoundError);
    public static final Type $typeRefType$AlreadyExistsError = new BTypeReferenceType($_init.$type$AlreadyExistsError);

    private $_typeref_type_constants() {

    }
}
