// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.engine;

public interface IADEngineState {
    void onIdle();

    void onStarting();

    void onStarted();

    void onFailed(int code, String message);
}
