// Stand-in for the ShanHu ad SDK's discovery models (com.tencent.qqpim.discovery): only the members this app calls.
package com.tencent.qqpim.discovery;

public class AdJumpInfo {
    public String h5Url;
    public String downloadUrl;
}
