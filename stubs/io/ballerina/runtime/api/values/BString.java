// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.values;

public interface BString {
    String getValue();

    BString concat(BString other);
}
