package app.ads

import android.content.Context
import com.bytedance.msdk.api.AdSlot

/**
 * Builds the mediation ad requests: one ad per request, as wide as asked (dp; 0 = the screen
 * width) for feeds, and the splash at its given pixel size.
 */
object AdSlotFactory {
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, width: Int = 0): AdSlot {
        val metrics = context.resources.displayMetrics
        val widthDp = if (width > 0) width else (metrics.widthPixels / metrics.density).toInt()
        return AdSlot.Builder().setImageAdSize(widthDp, 0).setAdCount(1).build()
    }

    @JvmStatic
    fun createSplashSlot(context: Context, width: Int, height: Int): AdSlot {
        return AdSlot.Builder().setImageAdSize(width, height).setAdCount(1).build()
    }
}
