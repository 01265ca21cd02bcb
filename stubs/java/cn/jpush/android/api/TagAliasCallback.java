// Stand-in for the JPush client SDK's cn.jpush.android.api.TagAliasCallback (the push SDK is not
// served and its service cannot run here).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of setting an alias and tags. Code 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
