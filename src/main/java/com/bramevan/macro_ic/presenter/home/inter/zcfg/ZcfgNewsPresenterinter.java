/*
 * Declares three int-paged list loads by topic id; loadMenuList also takes a keyword and loadList
 * also takes a user id.
 */
package com.bramevan.macro_ic.presenter.home.inter.zcfg;

public interface ZcfgNewsPresenterinter {
        void loadMenuList(String topicId, int size, int page,String keyword);
        void loadNewList(String topicId, int size, int page);
        void loadList(String userId, String topicId, int size, int page);
}
