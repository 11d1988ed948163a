/*
 * Immutable pair of an app name and the per-SDK ad settings; both are checked non-null on
 * construction, and equals, hashCode and toString are all built from these two fields.
 */
package app.ad.sdk;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdCoreConfig {
    @NotNull
    public final String appName;
    @NotNull
    public final List<AdSdkConfig> adSdkConfigs;

    /**
     * Throws if either argument is null; the list is stored as the same reference, so later edits
     * to the caller's list show through here.
     */
    public AdCoreConfig(@NotNull String appName, @NotNull List<AdSdkConfig> adSdkConfigs) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(adSdkConfigs, "adSdkConfigs");
        this.appName = appName;
        this.adSdkConfigs = adSdkConfigs;
    }

    @NotNull
    public final List<AdSdkConfig> getAdSdkConfigs() {
        return this.adSdkConfigs;
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AdCoreConfig) {
                AdCoreConfig it = (AdCoreConfig)other;
                // List equality compares elements pairwise in order, so the same configs in
                // another order make two instances unequal.
                if (Intrinsics.areEqual(this.appName, it.appName) && Intrinsics.areEqual(this.adSdkConfigs, it.adSdkConfigs)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.appName;
        // Hash is 31 times the name hash plus the list hash, which matches the fields equals
        // compares.
        int result = (name != null ? name.hashCode() : 0) * 31;
        List<AdSdkConfig> configs = this.adSdkConfigs;
        return result + (configs != null ? configs.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AdCoreConfig(appName=" + this.appName + ", adSdkConfigs=" + this.adSdkConfigs + ")";
    }
}
