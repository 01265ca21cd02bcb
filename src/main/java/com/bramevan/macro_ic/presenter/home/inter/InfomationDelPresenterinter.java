/*
 * Presenter contract of void calls that act on a record and its comments, each keyed by id
 * strings.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface InfomationDelPresenterinter {
    void intentInfoDel(String id);

    void loadNewsGetState(String id);

    void loadNewsUpdateState(int State, String newsLY, String NewsId);

    void loadNewsCancelState(String newsLY, String NewsId);

    void loadNewsPL(String newsId);

    void initTuiJian(String id);

    void getDz(String id);

    /**
     * Unlike the CommentDetailPresenterinter form, this overload takes no content argument.
     */
    void NewsCommentUpdateState(int state, String id, String infoId);

    /**
     * Content comes before newsId; both are strings, so swapped arguments still compile.
     */
    void checkContent(String content, String newsId);

    void commentDz(String commentId);
}
