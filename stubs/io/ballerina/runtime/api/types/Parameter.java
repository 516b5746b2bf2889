// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.types;

/**
 * A parameter of a native function. The module hands native code none.
 */
public class Parameter {
}
