/*
 * Resetter for pooled lists: accept casts the object to List and clears it, so the list can be
 * reused.
 */
package app.cache.callback;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearer implements ObjectPools.Resetter {
    @Override
    public void accept(@NonNull Object value) {
        List list = (List) value;
        clearList(list);
    }

    public void clearList(@NonNull List list) {
        list.clear();
    }
}
