/*
 * Holds seven shared BString values: message fragments and short literals used elsewhere in the
 * package. The static block fills them in once, when the class is first loaded, by calling
 * $string_init.
 */
package ballerina.persist._1.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Utility class to create strings.
 */
public class $_string_constants_0 {

    public static BString $bString0;
    public static BString $bString1;
    public static BString $bString2;
    public static BString $bString3;
    public static BString $bString4;
    public static BString $bString5;
    public static BString $bString6;

    static {
        // Runs at class load, so every field is non-null before any other class can read it.
        $string_init();
    }

    private $_string_constants_0() {

    }

    /**
     * This is public and can be called again; each call replaces all seven fields with new
     * BmpStringValue objects.
     */
    public static void $string_init() {
        $bString0 = new BmpStringValue("A record with the key '");
        $bString1 = new BmpStringValue("' does not exist for the entity '");
        $bString2 = new BmpStringValue("'.");
        $bString3 = new BmpStringValue("' already exists for the entity '");
        $bString4 = new BmpStringValue("value");
        $bString5 = new BmpStringValue("[]");
        $bString6 = new BmpStringValue(".");
    }
}
