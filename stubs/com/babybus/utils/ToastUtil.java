// Stand-in for the host app's plug-in framework (com.babybus).
package com.babybus.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static Context context;

    public static void toastLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
