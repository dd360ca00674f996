/*
 * Shows a string resource as a short toast; call it from a thread with a Looper.
 */
package com.evtatec.funnywords.util;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }
}
