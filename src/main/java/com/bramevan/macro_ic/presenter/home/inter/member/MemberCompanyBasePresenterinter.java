/*
 * Declares the operations for the company member record: two dictionary look-ups, an add, a modify
 * and a join-id request. Every method is void, so any result must reach the caller by some path
 * other than a return value.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

/**
 * Implemented by MemberCompanyPresenterinterImp: dictionary look-ups, adding or modifying the basic
 * company record, and the join id.
 */
public interface MemberCompanyBasePresenterinter {
    void getKEY(String keyword, String typetext);
    void getZD(String p_param_id, String type);
    /**
     * zczj is a boxed Double, so a caller may pass null, while the three counts are int and always
     * need a value.
     */
    void addCompanyBase(String qymc, String tyshxydm, String hyfl, String qylx, String qyzcdz, Double zczj, String clrq, String qywz, String phone, String fax, String zipCode, int staffNumber, int partyNumber, int collegeNumber, String isSociety, String qypp, String jyfw, String lxrxm, String lxrlxfs, String sfbrzwgxjsqy, String gxjsqyrzjg, String sfhdwmzyjckq, String wmzyrzbm, String sftgzlglrz, String zlglrzmb);
    /**
     * Takes the same 25 values as addCompanyBase in the same order, then qyid last, which only the
     * modify carries.
     */
    void modifyCompanyBase(String qymc, String tyshxydm, String hyfl, String qylx, String qyzcdz, Double zczj, String clrq, String qywz, String phone, String fax, String zipCode, int staffNumber, int partyNumber, int collegeNumber, String isSociety, String qypp, String jyfw, String lxrxm, String lxrlxfs, String sfbrzwgxjsqy, String gxjsqyrzjg, String sfhdwmzyjckq, String wmzyrzbm, String sftgzlglrz, String zlglrzmb, String qyid);
    void getJoinId(String createUserId, String createUserName, String memberType, String joinObjId, String joinObjName, String position);
}
