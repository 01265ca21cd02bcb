// Stand-in for the Matisse image picker's com.zhihu.matisse.internal.entity.CaptureStrategy (the
// served fork lacks MimeType.allOf()).
package com.zhihu.matisse.internal.entity;

/**
 * Where a captured photo would be stored: a public or private directory, shared through the
 * FileProvider of the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
