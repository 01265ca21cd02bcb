/*
 * Declares ten requests, most keyed by a news id, a user id or both. saveNews is the only one with
 * a non-string value, the boolean isCollect. NewsCommentUpdateState takes five strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.zcfg;

public interface ZcfgInfomationDelPresenterinter {
        void initTuiJian(String articlexsId);
        void loadNewsPL(String newsId);
        void commentDz(String plId);
        void saveNews(String newsId, String userId, boolean isCollect);
        void checkState(String newsId,String userId);
        void savePl(String userId,String type,String state,String plId);
        void NewsCommentUpdateState(String userId,String infoId, String topicId,String state, String way);
        void checkContent(String newsId,String content);
        void getDz(String userId);
        void saveDZ(String userId,String depId);
}
