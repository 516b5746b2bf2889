// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.values;

/**
 * An object value; the module only names it as the type of frame slots.
 */
public interface BObject {
}
