/*
 * Factory for an object pool that supplies a new, empty ArrayList on each create call.
 */
package app.cache.callback;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListFactory implements ObjectPools.Factory {
    @NonNull
    @Override
    public List create() {
        return new ArrayList<>();
    }
}
