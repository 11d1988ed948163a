/*
 * Holds the Application passed at construction; init does no work.
 */
package app.init;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class AppHolder {
    @NotNull
    public final Application application;

    public final void init() {
    }

    public AppHolder(@NotNull Application application) {
        this.application = application;
    }
}
