/*
 * Overwrites the horizontal dpi (xdpi) in display metrics: on the given Resources, on the app's
 * Resources, and on every DisplayMetrics object held in fields of the given object's class
 * hierarchy. The first reflective pass finds those fields and caches them in the static
 * cachedFields list. Later passes only rewrite xdpi through that cache. setSystemXdpi reads the
 * system Resources' own xdpi and pushes that value through the same path.
 */
package ads.tracking.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.mediamain.android.base.util.FoxBaseUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sdk.crash.report.CrashReporter;

public final class DensityHelper {

    /**
     * Null until the first setXdpiReflectively call; after that it holds the fields found on the
     * first Resources object's classes, even if later calls pass a different object.
     */
    public static List<Field> cachedFields = null;

    public static void updateCachedFields(Resources resources, float dpi)
    {
        try {
            // Each cached field is read from the object passed in now, and fields holding null are
            // skipped. Any reflection failure stops the loop and is reported.
            for(Field field : cachedFields)
            {
                DisplayMetrics metrics = (DisplayMetrics) field.get(resources);

                if(metrics != null)
                {
                    metrics.xdpi = dpi;
                }
            }
        }
        catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    public static void setDensity(Resources resources, float dpi) {
        try {
            resources.getDisplayMetrics().xdpi = dpi;
            FoxBaseUtils.getApp().getResources().getDisplayMetrics().xdpi = dpi;
            setXdpiReflectively(resources, dpi);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only SecurityException is caught here; other exceptions propagate to the caller, which in
     * setDensity means they are printed.
     */
    public static void setXdpiReflectively(Resources resources, float dpi) {
        try {
            // Only the first call walks the hierarchy; a list left empty by that walk is still
            // non-null, so later calls never search again.
            if(cachedFields == null)
            {
                cachedFields = new ArrayList<>();
                Class<?> cursor = resources.getClass();
                Field[] declaredFields = cursor.getDeclaredFields();

                // The walk also stops early at the first class in the chain that declares no
                // fields, and at the top when getSuperclass returns null.
                Field[] fields = declaredFields;
                // walk up the class hierarchy collecting every DisplayMetrics field
                while(fields != null && fields.length > 0) {

                    int length = fields.length;
                    for(int i = 0; i < length; ++i) {
                        Field field = fields[i];
                        // Keeps fields typed DisplayMetrics or a subtype of it. Fields that are
                        // null on this object are not cached.
                        if(DisplayMetrics.class.isAssignableFrom(field.getType())) {
                            field.setAccessible(true);
                            // readMetricsField returns null when the read fails, so such fields
                            // are also left out of the cache.
                            DisplayMetrics metrics = readMetricsField(resources, field);
                            if(metrics != null)
                            {
                                cachedFields.add(field);
                                metrics.xdpi = dpi;
                            }
                        }
                    }

                    cursor = cursor.getSuperclass();
                    if(cursor == null) {
                        break;
                    }

                    fields = cursor.getDeclaredFields();
                }
            }
            else {
                updateCachedFields(resources, dpi);
            }
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static DisplayMetrics readMetricsField(Resources resources, Field field) {
        DisplayMetrics ret = null;

        try {
            ret = (DisplayMetrics)field.get(resources);
        }
        catch (Exception e) {
            CrashReporter.reportCrash(e);
        }

        return ret;
    }

    public static void setSystemXdpi(){
        try {
            Resources system = Resources.getSystem();
            DisplayMetrics metrics = system.getDisplayMetrics();
            setDensity(system, metrics.xdpi);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
