/*
 * Builds a record value from its type text and runs that record's $init on it before handing it
 * back. Only the open anydata record type is recognised, and any other text is thrown as an
 * ErrorValue naming it.
 */
package ballerina.persist._1.creators;

import ballerina.persist._1.$_init;
import ballerina.persist._1.$value$$anonType$elementType$convertToArray$_0;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $_records {
    /**
     * One metadata object is shared by every strand that createRecordValue0 creates, and its last
     * argument names the creating function.
     */
    static StrandMetadata createRecordValueMetadata = new StrandMetadata("ballerina", "persist", "1", null, "createRecordValue");

    public static MapValue<String, Object> createRecordValue(String recordType) {
        return createRecordValue0(recordType);
    }

    private static MapValue<String, Object> createRecordValue0(String recordType) {
        switch (recordType) {
            // The label must equal the type text exactly, including spacing and the pipe
            // characters.
            case "record {| anydata...; |}": {
                $value$$anonType$elementType$convertToArray$_0 record = new $value$$anonType$elementType$convertToArray$_0<>($_init.$type$$anonType$elementType$convertToArray$_0);
                // A new Strand with no scheduler or parent is built for each call, so $init has
                // run on the record before the caller receives it.
                $value$$anonType$elementType$convertToArray$_0.$init(new Strand(null, createRecordValueMetadata, null, null, null, null), record);
                return record;
            }
        }
        throw new ErrorValue(StringUtils.fromString("No such record: " + recordType));
    }
}
