// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api;

/**
 * What native code is handed: the module that called it.
 */
public interface Environment {
    Module getCurrentModule();
}
