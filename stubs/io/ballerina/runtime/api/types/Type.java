// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.types;

public interface Type {
    String getName();
}
