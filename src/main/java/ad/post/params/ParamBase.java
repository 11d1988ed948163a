/*
 * Holds request parameters in a String map that subclasses populate by overriding fillParams; the
 * constructor stores only the context and leaves data unassigned.
 */
package ad.post.params;

import android.content.Context;

import java.util.Map;

/**
 * 封装的参数基类
 */
public class ParamBase {

    public Context context;
    public Map<String, String> data;

    public ParamBase(Context context) {
        this.context = context;
    }

    public void fillParams() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "mData=" + data +
                '}';
    }
}
