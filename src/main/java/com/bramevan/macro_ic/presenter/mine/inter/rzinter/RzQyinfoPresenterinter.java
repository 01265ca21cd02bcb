package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

import java.io.File;

/**
 * Implemented by RzQyinfoActivityPresenterinterImp: loads the member data, uploads an image and
 * saves the company profile.
 */
public interface RzQyinfoPresenterinter {
    void queryDeta(String userId, String memberType);
    void upFile(File file);
    void saveQyinfo(String companyName, String companyShortName, String companyMobile, String companyFax, String companyEmail, String companyWebsite, String companyAddress, String companyLogo, String companyImage, String companyDescribe, String companyProduct, String companyAchievement, String rzid);
}
