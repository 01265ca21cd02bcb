/*
 * Declares three requests keyed by activity id, two of which also take a user id.
 */
package com.bramevan.macro_ic.presenter.home.inter.hd;

public interface HdDetailPresentinter {
        void getDetail(String userId,String activityId);

        void sigIn(String userId,String activityId);

        void getHdjy(String acitivityId);
}
