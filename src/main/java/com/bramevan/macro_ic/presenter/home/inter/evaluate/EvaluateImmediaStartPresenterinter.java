/*
 * Declares a content load and a save request; the save passes score as a double, and every other
 * value is a string.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateImmediaStartPresenterinter {
        void loadcontent(String evaluseid,String id);

        void immediaevaluatesave(String userId, String evaluseid, String password, String name,String cityProvincecode, String companyName, double score,String phone,String address);

}
