/*
 * Supplies the network-state text that the crash SDK attaches to crash reports, through one shared
 * instance that UmengReporter.initialize registers.
 */
package app.analytics;

import com.umeng.umcrash.UMCrashCallback;

import org.jetbrains.annotations.NotNull;

public final class CrashCallback implements UMCrashCallback {
    public static final CrashCallback INSTANCE = new CrashCallback();

    @Override
    @NotNull
    public final String onCallback() {
        return UmengReporter.access$getNetworkState(UmengReporter.INSTANCE);
    }
}
