package app.sign.model;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.callback.AdListener;
import app.ad.callback.InsertAdListener;
import app.ad.callback.VideoAdCallback;

public class AdSlot2 {

    public String tag;

    public String slotId;

    public String slotName;

    /**
     * Boxed, so it can be null.
     */
    public Integer priority;

    public String title;

    public String desc;

    public FrameLayout frameLayout;

    public InsertAdListener insertListener;

    public ViewGroup container;

    public AdListener adListener;

    public Activity activity;

    public String sourceId;

    public VideoAdCallback feedListener;

    /**
     * Argument order differs from field order: tag is fifth, desc sixth, and the three listeners
     * come last.
     */
    public AdSlot2(
            String slotId, String slotName, String title, Integer priority, String tag, String desc,
            ViewGroup container,
            Activity activity, FrameLayout frameLayout,
            String sourceId,
            InsertAdListener insertListener, VideoAdCallback feedListener, AdListener adListener
    ) {
        this.slotId = slotId;
        this.slotName = slotName;
        this.title = title;
        this.priority = priority;
        // Only desc is normalised; every other argument is stored as passed, null included.
        this.desc = desc == null ? "" : desc;
        this.container = container;
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.insertListener = insertListener;
        this.feedListener = feedListener;
        this.tag = tag;
        this.sourceId = sourceId;
        this.adListener = adListener;
    }

}
