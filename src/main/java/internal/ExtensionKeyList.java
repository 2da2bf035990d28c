/*
 * Names the five extension keys, which the constructor adds in a fixed order; as an ArrayList it
 * can still be changed afterwards.
 */
package internal;

import java.util.ArrayList;

public final class ExtensionKeyList extends ArrayList<String> {

    public ExtensionKeyList() {
        this.add("match_model");
        this.add("registered_uuid");
        this.add("wb_encryption");
        this.add("register_limit");
        this.add("register_data_expansion");
    }
}
