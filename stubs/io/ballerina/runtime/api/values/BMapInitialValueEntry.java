// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.values;

/**
 * An initial field of a new map: its key and value.
 */
public interface BMapInitialValueEntry extends BInitialValueEntry {
    Object getKey();

    Object getValue();
}
