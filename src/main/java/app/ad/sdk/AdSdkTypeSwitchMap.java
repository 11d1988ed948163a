/*
 * Maps each AdSdkType ordinal to a switch index from 1 to 5, filled once when the class loads.
 */
package app.ad.sdk;

import com.jallenia.ad.AdSdkType;

// AdSdkType 的 switch 序号映射
public final class AdSdkTypeSwitchMap {
    /**
     * Sized to all enum constants, so a lookup by ordinal stays in bounds; any constant not
     * assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$cssq$ad$AdSdkType = new int[AdSdkType.values().length];

    static {
        $SwitchMap$com$cssq$ad$AdSdkType[AdSdkType.GDT.ordinal()] = 1;
        $SwitchMap$com$cssq$ad$AdSdkType[AdSdkType.BDAd.ordinal()] = 2;
        $SwitchMap$com$cssq$ad$AdSdkType[AdSdkType.TTAd.ordinal()] = 3;
        $SwitchMap$com$cssq$ad$AdSdkType[AdSdkType.TUIA.ordinal()] = 4;
        $SwitchMap$com$cssq$ad$AdSdkType[AdSdkType.OW.ordinal()] = 5;
    }
}
