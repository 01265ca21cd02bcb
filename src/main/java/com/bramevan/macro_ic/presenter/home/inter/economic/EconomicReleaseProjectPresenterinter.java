/*
 * Presenter contract that fetches key values and detail for a project, sends or modifies its
 * fields, calls getZD and uploads a File.
 */
package com.bramevan.macro_ic.presenter.home.inter.economic;

import java.io.File;

public interface EconomicReleaseProjectPresenterinter {
    void getKeyValus(String id,String type);
    void getDetail(String id,String type,String userId);
    /**
     * Thirteen arguments, twelve of them strings; only amount is a double, so string fields can be
     * swapped without a compile error.
     */
    void sendData(String userId,String projectTitle,String projectType,String address,double amount,String company,String connectPerson,String phone,String email,String projectPurpose,String projectSummary,String projectinstallations,String imgUrl);
    /**
     * Unlike sendData, it takes id, must and memberMustKnow and drops address; the fields it
     * shares with sendData keep the same relative order.
     */
    void modifyData(String id,String userId,String projectTitle,String projectType,double amount,String company,String connectPerson,String phone,String email,String projectPurpose,String projectSummary,String projectinstallations,String imgUrl,String must,String memberMustKnow);
    void getZD(String id, String type);
    void upFile(File file);

}
