// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BMapType extends BType {
    public BMapType(Type constraint, boolean readonly) {
        super("map<" + constraint.getName() + ">");
    }
}
