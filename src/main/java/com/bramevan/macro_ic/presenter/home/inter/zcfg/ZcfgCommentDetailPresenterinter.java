/*
 * Declares four comment requests: a load by news and detail id, one by comment id, a six-string
 * state update and a content check.
 */
package com.bramevan.macro_ic.presenter.home.inter.zcfg;

public interface ZcfgCommentDetailPresenterinter {
    void loadNewsPL(String newsId, String detailId);
    void commentDz(String commentId);
    void NewsCommentUpdateState(String userId,String infoId, String topicId,String state, String way,String type);
    void checkContent(String content);
}
