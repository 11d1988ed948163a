/*
 * Resetter that leaves objects untouched when they are handed back.
 */
package app.cache.callback;

import androidx.annotation.NonNull;

public class NoOpCallback implements ObjectPools.Resetter<Object> {
    @Override
    public void accept(@NonNull Object obj) {

    }
}
