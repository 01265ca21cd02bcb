/*
 * Declares three presenter calls: a plain load, one taking a File for the head image, and one
 * taking five profile strings (name, sex, birthday, address, sign).
 */
package com.bramevan.macro_ic.presenter.mine.inter;

import java.io.File;

public interface PersonActivityPresenterinter {
    public void load();

    public void modifyHeadImg(File file);

    public void modifyPerson(String userName, String userSex, String birthday, String address, String userSign);
}
