package com.bramevan.macro_ic.presenter.circle.inter;

/**
 * Implemented by SaveCallPresenterinterImp, which records a placed call on the server.
 */
public interface SaveCallPresenterinter {
    void saveCall(String calledName, String callerId, String callerPhone, String calledPhone, String calledId, String deptId, String deptName, String position, String flag, String userSex, String email);
}
