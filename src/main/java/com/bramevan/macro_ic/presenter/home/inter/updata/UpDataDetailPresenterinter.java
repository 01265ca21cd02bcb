/*
 * Declares the report operations. getKEY, getHyText and getZD all take the same first argument,
 * pcamraid, and every method is void.
 */
package com.bramevan.macro_ic.presenter.home.inter.updata;

/**
 * Implemented by UpDataDetailPresenterinterImp: loads one report, resolves dictionary keys and
 * entries, and saves it.
 */
public interface UpDataDetailPresenterinter {
    void getDetail(String id);
    void getKEY(String pcamraid, String typetxt);
    void getHyText(String pcamraid);
    void getZD(String pcamraid, String type);
    /**
     * The ten leading values are followed by two groups of twelve with matching suffixes in the
     * same order, bnd first and then snd, for 34 Strings in all.
     */
    void sendData(String id, String qid, String status, String type, String name, String cpmc, String sywhy, String scey, String syrid, String zycp, String bndysze, String bndlrhj, String bndshjlr, String bndzcze, String bndgdzc, String bndjzcze, String bndjsze, String bndyffy, String bndckze, String bndhwsr, String bndmygrs, String bndhwgy, String sndysze, String sndlrhj, String sndshjlr, String sndzcze, String sndgdzc, String sndjzcze, String sndjsze, String sndyffy, String sndckze, String sndhwsr, String sndmygrs, String sndhwgy);
}
