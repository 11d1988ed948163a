// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdID {
    public int posID;
    public String extra;
    public int width;
    public int height;

    public AdID(int posID, String extra, int width, int height) {
        this.posID = posID;
        this.extra = extra;
        this.width = width;
        this.height = height;
    }
}
