// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

public class AdRequestData {
    public int positionId;

    public AdRequestData(int positionId) {
        this.positionId = positionId;
    }
}
