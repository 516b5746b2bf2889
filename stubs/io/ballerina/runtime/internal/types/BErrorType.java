// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.types;

public class BErrorType extends BType {
    public BErrorType(String name) {
        super(name);
    }
}
