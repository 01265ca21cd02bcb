// Stand-in for the Matisse image picker's com.zhihu.matisse.Matisse (the served fork lacks
// MimeType.allOf()). It opens the system's image picker instead of Matisse's own screens.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point: {@code Matisse.from(activity).choose(types)...forResult(requestCode)} starts the
 * picker, and {@link #obtainResult(Intent)} reads the chosen items in onActivityResult.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /**
     * Picks for the given activity; the result arrives in its onActivityResult.
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The Uris of the chosen items in a picker result (its clip data, else its data), empty when
     * there are none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Starts a selection of the given types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }
}
