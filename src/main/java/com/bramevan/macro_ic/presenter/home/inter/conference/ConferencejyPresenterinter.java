/*
 * Presenter contract of void calls for comments, Dz actions and data tied to a meeting or comment
 * id.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferencejyPresenterinter {
    /**
     * All six arguments are strings, so swapped values still compile; keep the order id, type,
     * conent, title, hyId, userId.
     */
    void savePl(String id,String type,String conent,String title,String hyId,String userId);
    void loadPL(String id);
    void checkContent(String meetingId,String meetingTitle);
    void commentDz(String commentId,String userId,String remark);
    void jyDz(String meetingId);
    void getPlDzNumber(String id);
    void getCdxx(String id,String hyId);
}
