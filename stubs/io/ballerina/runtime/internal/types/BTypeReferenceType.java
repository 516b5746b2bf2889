// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

/**
 * A named reference to another type; it goes by the name of the type it refers to.
 */
public class BTypeReferenceType implements Type {
    private final Type referredType;

    public BTypeReferenceType(Type referredType) {
        this.referredType = referredType;
    }

    @Override
    public String getName() {
        return referredType.getName();
    }
}
