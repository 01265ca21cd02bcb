/*
 * Declares one submission request carrying a user id, an activity id and six form values as
 * strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.hd;

public interface HdBmPresentinter {
        void sendData(String userId,String activityId,String name,String number,String identity,String company,String job,String beizhu);
}
