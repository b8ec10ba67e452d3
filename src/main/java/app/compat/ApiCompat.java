/*
 * Static one-line wrappers that forward to platform APIs for window insets, notification
 * delegation, status bar contrast, styleable attribute inspection and TLS session tickets. No
 * state is kept, so the methods can be called in any order.
 */
package app.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public final class ApiCompat {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Registers the given fixed package as this app's notification delegate, which lets that
     * package post notifications on the app's behalf.
     */
    public static void setGmsNotificationDelegate(NotificationManager mgr) {
        mgr.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableStatusBarContrast(Window window) {
        // Passing false stops the system from drawing its own contrast scrim behind the status
        // bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder,Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout layout,Context context,int[] attrs,
            AttributeSet set, TypedArray a) {
        // Records the attribute data for view inspection; the final 0 means no default style
        // resource.
        layout.saveAttributeDataForStyleable(
                context, attrs, set, a, 2130903400, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Enables TLS session tickets for resumption; the platform throws IllegalArgumentException
        // if the socket is not a platform-provided one.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
