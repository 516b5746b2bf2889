// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.values;

/**
 * An initial entry of a new value.
 */
public interface BInitialValueEntry {
}
