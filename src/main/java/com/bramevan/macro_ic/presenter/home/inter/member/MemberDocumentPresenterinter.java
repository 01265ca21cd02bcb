/*
 * Declares a file upload with an int type and a request linking a jsId to an uploaded file URL.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

import java.io.File;

public interface MemberDocumentPresenterinter {
        void upFile(File file,int type);//上传
        void addzj(String jsId,String fileUrl);//添加证件
}
