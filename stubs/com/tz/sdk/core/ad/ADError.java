// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.ad;

import java.util.HashMap;

public class ADError {
    /** Message of each numeric code; subclasses add theirs in static blocks. */
    protected static final HashMap<Integer, String> codeMap = new HashMap<>();

    public enum Type {
        AD_DATA_NULL(1001, "广告数据为空"),
        AD_DATA_ERROR(1002, "广告数据错误"),
        AD_CONTAINER_NULL(1003, "广告容器为空"),
        AD_CONTAINER_WITH_ONE_CHILD(1004, "广告容器必须只有一个子视图");

        final int code;
        final String description;

        Type(int code, String description) {
            this.code = code;
            this.description = description;
        }
    }

    protected final int code;
    protected final String source;
    protected final String description;

    public ADError(int code, String source) {
        this.code = code;
        this.source = source;
        this.description = codeMap.get(code);
    }

    public ADError(Type type, String source) {
        this.code = type.code;
        this.source = source;
        this.description = type.description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "ADError{source=" + source + ", code=" + code + ", description=" + description + "}";
    }
}
