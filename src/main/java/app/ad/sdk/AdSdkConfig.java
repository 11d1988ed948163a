/*
 * Immutable pairing of an ad SDK type with its app key, used as one entry in AdCoreConfig's list;
 * equality, hashing and text form come from both fields.
 */
package app.ad.sdk;

import kotlin.jvm.internal.Intrinsics;

import com.jallenia.ad.AdSdkType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSdkConfig {
    @NotNull
    public final AdSdkType adSdkType;
    @NotNull
    public final String appKey;

    /**
     * Throws if either argument is null, so both fields stay non-null for the object's whole life.
     */
    public AdSdkConfig(@NotNull AdSdkType adSdkType, @NotNull String appKey) {
        Intrinsics.checkNotNullParameter(adSdkType, "adSdkType");
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        this.adSdkType = adSdkType;
        this.appKey = appKey;
    }

    @NotNull
    public final AdSdkType getAdSdkType() {
        return this.adSdkType;
    }

    @NotNull
    public final String getAppKey() {
        return this.appKey;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AdSdkConfig) {
                AdSdkConfig it = (AdSdkConfig)other;
                // Two configs are equal only when type and key both match; the same key under
                // another SDK type stays distinct.
                if (Intrinsics.areEqual(this.adSdkType, it.adSdkType) && Intrinsics.areEqual(this.appKey, it.appKey)) {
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
        AdSdkType type = this.adSdkType;
        // Hash is 31 times the type hash plus the key hash, consistent with equals above.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String key = this.appKey;
        return result + (key != null ? key.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AdSdkConfig(adSdkType=" + this.adSdkType + ", appKey=" + this.appKey + ")";
    }
}
