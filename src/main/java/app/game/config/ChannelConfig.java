/*
 * Holds a channel name and two fixed maps from the ad codes "000" to "004" to ad slot ids and ad
 * unit ids. Both maps use the same five keys, so one code finds its slot and unit. The channel is
 * stored as given.
 */
package app.game.config;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import app.ad.sdk.AdSdkMarker;

public final class ChannelConfig implements AdSdkMarker {

    @NotNull
    public final String channel;

    public final Map<String, String> adIds = MapsKt.mapOf(
            TuplesKt.to("000", "YOUR_AD_SLOT_ID_000"),
            TuplesKt.to("001", "YOUR_AD_SLOT_ID_001"),
            TuplesKt.to("002", "YOUR_AD_SLOT_ID_002"),
            TuplesKt.to("003", "YOUR_AD_SLOT_ID_003"),
            TuplesKt.to("004", "YOUR_AD_SLOT_ID_004")
    );

    public final Map<String, String> adKeys = MapsKt.mapOf(
            TuplesKt.to("000", "YOUR_AD_UNIT_ID_000"),
            TuplesKt.to("001", "YOUR_AD_UNIT_ID_001"),
            TuplesKt.to("002", "YOUR_AD_UNIT_ID_002"),
            TuplesKt.to("003", "YOUR_AD_UNIT_ID_003"),
            TuplesKt.to("004", "YOUR_AD_UNIT_ID_004")
    );

    public ChannelConfig(@NotNull String channel) {
        this.channel = channel;
    }
}
