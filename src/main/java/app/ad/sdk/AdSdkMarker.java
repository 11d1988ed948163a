/*
 * Marker interface with no members, so it adds no behavior to implementers.
 */
package app.ad.sdk;

public interface AdSdkMarker {
}
