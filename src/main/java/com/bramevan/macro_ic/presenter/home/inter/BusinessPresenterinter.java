/*
 * Presenter contract with three void calls that save, modify and search records, every field
 * passed as a plain string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface BusinessPresenterinter {
    void loadSave(String memberType, String enterpriseType, String enterpriseName, String contact, String phone, String address, String introduction);

    /**
     * Takes the same fields in the same order as loadSave, with id added first.
     */
    void loadModify(String id, String memberType, String enterpriseType, String enterpriseName, String contact, String phone, String address, String introduction);

    void loadSearch(String name,String type);
}
