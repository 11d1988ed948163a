// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// Load mode 0 = standard (every platform loads at once), 1 = custom (platforms load in turn).
package mobi.oneway.export.core;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private int loadMode = 0;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public int getLoadMode() {
        return loadMode;
    }
}
