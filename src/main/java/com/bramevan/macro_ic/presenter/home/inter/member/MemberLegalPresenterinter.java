/*
 * Declares the legal-person record operations. Every method is void and takes only Strings, so
 * results come back by another path.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

/**
 * Implemented by MemberLegalPresenterinterImp: dictionary look-ups and adding or modifying the
 * legal-person record.
 */
public interface MemberLegalPresenterinter {
    void getKEY(String paramKey, String typetext);
    void getZD(String P_Param_id, String type);
    void addData(String csny, String jg, String mz, String zzmm, String xl, String gszw, String zc, String lxdh, String zj, String gqqk, String syqjyqsfhy, String rdzw, String zxzw, String ttxhmc, String ttxhzw, String shzw, String xm, String xb, String identity, String qyid);
    /**
     * Takes the same 20 values as addData in the same order, qyid included, plus frxxzj at the
     * end.
     */
    void modifyData(String csny, String jg, String mz, String zzmm, String xl, String gszw, String zc, String lxdh, String zj, String gqqk, String syqjyqsfhy, String rdzw, String zxzw, String ttxhmc, String ttxhzw, String shzw, String xm, String xb, String identity, String qyid, String frxxzj);
}
