// Stand-in for the host runtime, which no registry serves here: only what this project calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * A type as a value, which can build values of its type.
 */
public interface TypedescValue {
    Type getDescribingType();

    Object instantiate(Strand strand, BInitialValueEntry[] initialValues);
}
