/*
 * Declares the personal record operations: join id, dictionary look-ups, add and modify. All are
 * void, so their results reach the caller some other way.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

/**
 * Implemented by MemberPersonPresenterinterImp: join id, dictionary look-ups, and adding or
 * modifying the personal record.
 */
public interface MemberPersonPresenterinter {
    /**
     * Has the same six-String form as getJoinId in MemberCompanyBasePresenterinter.
     */
    void getJoinId(String createUserId, String createUserName, String memberType, String joinObjId, String joinObjName, String position);
    void getKEY(String param_key, String type);
    void getZD(String p_param_id, String type);
    void addDeta(String xm, String xb, String csrq, String jg, String mz, String hyzk, String zy, String zc, String ryzjlx, String ryzjbm, String dpsf, String xlmc, String xxmc, String yddh, String gddh, String dzyx, String gsmc, String gszw, String rdzw, String zxzw, String ttxhmc, String ttxhzw);
    /**
     * Takes the same 22 values as addDeta in the same order, with ryid appended last.
     */
    void modifyDeta(String xm, String xb, String csrq, String jg, String mz, String hyzk, String zy, String zc, String ryzjlx, String ryzjbm, String dpsf, String xlmc, String xxmc, String yddh, String gddh, String dzyx, String gsmc, String gszw, String rdzw, String zxzw, String ttxhmc, String ttxhzw, String ryid);
}
