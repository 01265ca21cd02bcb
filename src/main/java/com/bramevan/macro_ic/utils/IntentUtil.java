/*
 * Starts activity cls from any context, copying the bundle's extras when one is given; the shorter
 * overload passes null, so it adds no extras.
 */
package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen, optionally with extras.
 */
public class IntentUtil {

    public static void redirectToNextActivity(Context context, Class<?> cls) {
        redirectToNextActivity(context, cls, null);
    }

    public static void redirectToNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task of its own, so the screen must start in a
        // new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
