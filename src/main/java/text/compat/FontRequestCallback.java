/*
 * Handles the result of an asynchronous typeface fetch by offering a typeface to the target held
 * in holder. On success the fetched typeface is offered; on failure the typeface given at
 * construction is offered instead. When j accepts it, h(false) follows. Once applied is true, both
 * callbacks do nothing.
 */
package text.compat;

import app.callbacks.TargetHolder;

import android.graphics.Typeface;

public final class FontRequestCallback extends TypefaceCallback {
    public final TargetHolder holder;
    public boolean applied;
    public final Typeface typeface;

    public FontRequestCallback(TargetHolder callbackHolder, Typeface initialTypeface) {
        this.typeface = initialTypeface;
        this.holder = callbackHolder;
    }

    @Override
    public final void onRetrievalFailed(int i) {
        if (!this.applied) {
            com.google.android.material.internal.b_2 state = (com.google.android.material.internal.b_2) holder.target;
            if (state.j(this.typeface)) {
                state.h(false);
            }
        }
    }

    @Override
    public final void onRetrieved(Typeface typeface, boolean z) {
        if (!this.applied) {
            com.google.android.material.internal.b_2 state = (com.google.android.material.internal.b_2) holder.target;
            if (state.j(typeface)) {
                state.h(false);
            }
        }
    }
}
