// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.async;

/**
 * Names the code that a strand runs.
 */
public record StrandMetadata(String org, String module, String version, String typeName, String functionName) {
}
