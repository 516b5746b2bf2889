// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api;

/**
 * A module's org, name and version.
 */
public class Module {
    private final String org;
    private final String name;
    private final String version;

    public Module(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    public String getOrg() {
        return org;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
