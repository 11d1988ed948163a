/*
 * Runs a block and catches every Throwable, forwarding its description to UmengReporter, which
 * drops the report while it is not yet initialized.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SafeCallKt {
    public static final void safeCall(@NotNull Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Throwable t) {
            UmengReporter.INSTANCE.reportErrorString("safeCall " + t);
        }
    }
}
