/*
 * Orders Map.Entry objects by their String keys in natural lexicographic order; arguments that are
 * not entries, or entries with null keys, make compare throw.
 */
package app.net.url;

import java.util.Comparator;
import java.util.Map;

/**
 * <p>描述：键值对的Key比较器</p>
 * 比较Map.Entry的Key
 */
public final class EntryKeyComparator implements Comparator {

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        Map.Entry<String, String> kv1 = (Map.Entry<String, String>) o1;
        Map.Entry<String, String> kv2 = (Map.Entry<String, String>) o2;
        return kv1.getKey().toString().compareTo(kv2.getKey());
    }
}
