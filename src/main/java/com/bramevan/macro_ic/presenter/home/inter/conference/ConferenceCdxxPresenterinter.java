/*
 * Presenter contract that uploads a File and saves data keyed by hyId and user details.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

import java.io.File;

public interface ConferenceCdxxPresenterinter {
    void upFile(File file);
    void saveData(String hyId,String userId,String userName,String avatar);


}
