// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

public abstract class AbsTMSConfig {
    public abstract String getServerAddress();
}
