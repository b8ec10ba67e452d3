/*
 * Builds PrecomputedText.Params by calling build on an already configured builder.
 */
package text.compat;

import android.text.PrecomputedText;

public final class PrecomputedTextHelper {

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
