// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public final class StringUtils {
    private StringUtils() {
    }

    public static BString fromString(String value) {
        return new BmpStringValue(value);
    }
}
