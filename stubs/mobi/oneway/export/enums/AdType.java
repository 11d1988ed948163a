// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
package mobi.oneway.export.enums;

public enum AdType {
    rewarded,
    interstitial,
    interstitialimage,
    splash
}
