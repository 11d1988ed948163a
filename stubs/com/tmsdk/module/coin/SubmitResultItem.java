// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

public class SubmitResultItem {
    public int errorCode;
    public int coinNum;
    public String orderId;
}
