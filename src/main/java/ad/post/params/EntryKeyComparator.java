/*
 * Orders map entries by natural String ordering of their keys; the constructor argument is not
 * used.
 */
package ad.post.params;

import java.util.Comparator;
import java.util.Map;

/**
 * 按键比较参数项
 */
public class EntryKeyComparator implements Comparator {

    @Override
    public int compare(Object entry1, Object entry2) {
        return ((Map.Entry<String, String>) entry1).getKey().compareTo(((Map.Entry<String, String>) entry2).getKey());
    }

    public EntryKeyComparator(ParamBase paramBase) {
    }
}
