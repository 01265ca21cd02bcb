/*
 * Declares the record operations for this member type. All are void, so results arrive by another
 * path.
 */
package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

/**
 * Implemented by RzFgrsBasePresenterinterImp: dictionary look-ups, the join id, and adding, loading
 * or modifying the record.
 */
public interface RzFgrsBaseActivityPresenterinter {
    void getKEY(String key, String text);
    void getZD(String id, String type);
    void addFgrs(String qymc, String qylx, String hyfl, Double zczj, String qyzcdz, String xm, String lxdh, String zj, String identity, String lxrxm, String lxrlxfs, String xb, String gszw, String shzw);
    void getJoinId(String join, String name, String memberid, String qymc, String hangjia, String zw);
    void queryDeta(String memberId, String memberType);
    /**
     * This modify starts with userId and puts rzid between lxrlxfs and xb rather than at the end,
     * so its arguments can't be built by appending to those of addFgrs.
     */
    void mofifyFgrs(String userId, String qymc, String qylx, String hyfl, Double zczj, String qyzcdz, String xm, String lxdh, String zj, String identity, String lxrxm, String lxrlxfs, String rzid, String xb, String gszw, String shzw);
}
