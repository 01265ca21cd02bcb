package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

import java.io.File;

/**
 * Implemented by RzJgryBasePresenterinterImp: checks, looks up dictionaries, uploads the identity
 * images and adds or modifies the staff record.
 */
public interface RzJgryBaseActivityPresenterinter {
    void checkjgry(String userId);
    void getKEY(String key, String typetext);
    void getZD(String key, String type);
    void upFile(File file, int index);
    void addJgry(String userId, String realName, String deptId, String deptName, String positionId, String positionName, String identityPositive, String identityNegative, String contactSex, String contactPhone, String contactEmail, String contactAddress);
    void modify(String rzid, String userId, String realName, String deptId, String deptName, String positionId, String positionName, String identityPositive, String identityNegative, String contactSex, String contactPhone, String contactEmail, String contactAddress);
}
