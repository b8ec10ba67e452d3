/*
 * Applies the configuration's font weight adjustment to a typeface on Android 12 and later. It
 * returns null when no adjustment applies.
 */
package text.compat;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;

public final class FontWeightHelper {

    public static Typeface createAdjustedTypeface(
            @NonNull Configuration conf,@NonNull Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Integer.MAX_VALUE marks the adjustment as undefined, and 0 means no change; either
            // case, a null typeface or an older API level falls through to null.
            if (conf.fontWeightAdjustment != Integer.MAX_VALUE && conf.fontWeightAdjustment != 0) {
                // The summed weight goes through clamp with bounds 1 and 1000, the range
                // Typeface.create accepts. For example, weight 400 with an adjustment of 300 gives
                // 700.
                if(typeface != null) return Typeface.create(
                        typeface,
                        util.SharedHelper.clamp(typeface.getWeight()+conf.fontWeightAdjustment,1,1000),
                        typeface.isItalic());
            }
        }

        return null;
    }
}
