/*
 * Mutable holder for one ad request: position, request and ad ids, priority, tag, error text, the
 * activity and views to render into, a tracking category, and three listener fields for inserted,
 * rewarded and plain ads; every field is public, and only the constructor sets them all together.
 */
package app.sign.model;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.callback.AdListener;
import app.ad.callback.InsertAdListener;
import app.ad.callback.VideoAdCallback;

public class AdSlot2 {

    public String tag;

    public String adPosition;

    public String requestId;

    /**
     * Boxed Integer, so it can be null; unboxing a null here in arithmetic or a comparison throws
     * NullPointerException.
     */
    public Integer priority;

    public String adId;

    public String errorMsg;

    /**
     * frameLayout and container are separate view slots; the constructor stores each one as given,
     * and neither is derived from the other.
     */
    public FrameLayout frameLayout;

    public InsertAdListener insertListener;

    public ViewGroup container;

    public AdListener adListener;

    public Activity activity;

    public String trackingCategory;

    public VideoAdCallback rewardListener;

    /**
     * Argument order differs from field order: tag is fifth, errorMsg sixth, and the three listeners
     * come last.
     */
    public AdSlot2(
            String adPosition, String requestId, String adId, Integer priority, String tag, String errorMsg,
            ViewGroup container,
            Activity activity, FrameLayout frameLayout,
            String trackingCategory,
            InsertAdListener insertListener, VideoAdCallback rewardListener, AdListener adListener
    ) {
        this.adPosition = adPosition;
        this.requestId = requestId;
        this.adId = adId;
        this.priority = priority;
        // Only errorMsg is normalised; every other argument is stored as passed, null included.
        this.errorMsg = errorMsg == null ? "" : errorMsg;
        this.container = container;
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.insertListener = insertListener;
        this.rewardListener = rewardListener;
        this.tag = tag;
        this.trackingCategory = trackingCategory;
        this.adListener = adListener;
    }

}
