// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.values;

import java.util.Map;

/**
 * A map or record value.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
