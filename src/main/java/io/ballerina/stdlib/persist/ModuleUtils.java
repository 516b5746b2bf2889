package io.ballerina.stdlib.persist;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.Module;

/**
 * The module's native part. It keeps the module that the module's init names, for the module's
 * native code.
 */
public final class ModuleUtils {

    private static Module persistModule;

    private ModuleUtils() {
    }

    public static void setModule(Environment env) {
        persistModule = env.getCurrentModule();
    }

    public static Module getModule() {
        return persistModule;
    }
}
