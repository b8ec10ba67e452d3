/*
 * Static pass-throughs that set flags and extras on a ContentInfo.Builder for the caller to build
 * later.
 */
package text.compat;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {


    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder,
                                 Bundle extras) {
        builder.setExtras(extras);
    }
}
