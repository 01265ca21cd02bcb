// Stand-in for the Matisse image picker's com.zhihu.matisse.MimeType (the served fork lacks
// allOf()).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types a selection can be limited to: images and videos.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** Every type: all images and videos. */
    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The image types only. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    boolean isImage() {
        return mimeTypeName.startsWith("image/");
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
