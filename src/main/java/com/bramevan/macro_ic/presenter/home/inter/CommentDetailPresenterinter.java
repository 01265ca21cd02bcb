/*
 * Presenter contract for comment actions keyed by a news id or a comment id; every call is void,
 * so nothing is returned.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface CommentDetailPresenterinter {
    void loadNewsPL(String newsId);

    void loadNewsPL(String newsId, String type);

    void checkContent(String newsId);

    void NewsCommentUpdateState(int state, String id, String infoId, String content);

    void commentDz(String commentId);
}
