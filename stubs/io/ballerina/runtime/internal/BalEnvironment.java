// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The environment of one native call. Only the module is read here.
 */
public class BalEnvironment implements Environment {
    private final Module currentModule;

    public BalEnvironment(Strand strand, Module currentModule, String functionName, Parameter[] parameters) {
        this.currentModule = currentModule;
    }

    @Override
    public Module getCurrentModule() {
        return currentModule;
    }
}
