// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// One ad source's settings from the mediation config.
package com.dorvanor.sdk.config;

public class AdConfig {
    public String appId;
    public String adPosition;
}
