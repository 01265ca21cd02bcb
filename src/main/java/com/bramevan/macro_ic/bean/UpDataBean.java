/*
 * Holds one filled-in data report as a wrapper around a single DataBean. Its string fields cover
 * the main business and a set of figures, each kept twice: once for this year (bnd prefix) and
 * once for last year (snd prefix). All values are text with getters only, so figures must be
 * parsed before any arithmetic or comparison.
 */
package com.bramevan.macro_ic.bean;

/**
 * A data report as filled in: main business, this year (bnd) and last year (snd) figures.
 */
public class UpDataBean {
    /**
     * The report itself; it is null until set, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String with only a getter, so a value that was never set reads as null
     * rather than 0.
     */
    public static class DataBean {
        /**
         * Each name comes in numbered slots from 1 to 3, and any slot that was not filled reads as
         * null.
         */
        private String zyywly1;
        private String zyywly2;
        private String zyywly3;
        private String zyszebl1;
        private String zyszebl2;
        private String zyszebl3;
        private String zycp;
        /**
         * From here on the fields come in pairs that share a suffix, bnd first and then snd. For
         * example, bndysze and sndysze hold the same figure for this year and last year.
         */
        private String bndysze;
        private String sndysze;
        private String bndlrze;
        private String sndlrze;
        private String bndshjlr;
        private String sndshjlr;
        private String bndzcze;
        private String sndzcze;
        private String bndgdzcjz;
        private String sndgdzcjz;
        private String bndjzcze;
        private String sndjzcze;
        private String bndjsze;
        private String sndjsze;
        private String bndyffy;
        private String sndyffy;
        private String bndckze;
        private String sndckze;
        private String bndhwsr;
        private String sndhwsr;
        /**
         * These pairs are strings too. For example, "9" and "10" compared as text put "9" after
         * "10", so parse both values before comparing the two years.
         */
        private String bndnmygrs;
        private String sndnmygrs;
        private String bndnmhwgy;
        private String sndnmhwgy;

        public String getZyywly1() {
            return zyywly1;
        }

        public String getZyywly2() {
            return zyywly2;
        }

        public String getZyywly3() {
            return zyywly3;
        }

        public String getZyszebl1() {
            return zyszebl1;
        }

        public String getZyszebl2() {
            return zyszebl2;
        }

        public String getZyszebl3() {
            return zyszebl3;
        }

        public String getZycp() {
            return zycp;
        }

        public String getBndysze() {
            return bndysze;
        }

        public String getSndysze() {
            return sndysze;
        }

        public String getBndlrze() {
            return bndlrze;
        }

        public String getSndlrze() {
            return sndlrze;
        }

        public String getBndshjlr() {
            return bndshjlr;
        }

        public String getSndshjlr() {
            return sndshjlr;
        }

        public String getBndzcze() {
            return bndzcze;
        }

        public String getSndzcze() {
            return sndzcze;
        }

        public String getBndgdzcjz() {
            return bndgdzcjz;
        }

        public String getSndgdzcjz() {
            return sndgdzcjz;
        }

        public String getBndjzcze() {
            return bndjzcze;
        }

        public String getSndjzcze() {
            return sndjzcze;
        }

        public String getBndjsze() {
            return bndjsze;
        }

        public String getSndjsze() {
            return sndjsze;
        }

        public String getBndyffy() {
            return bndyffy;
        }

        public String getSndyffy() {
            return sndyffy;
        }

        public String getBndckze() {
            return bndckze;
        }

        public String getSndckze() {
            return sndckze;
        }

        public String getBndhwsr() {
            return bndhwsr;
        }

        public String getSndhwsr() {
            return sndhwsr;
        }

        public String getBndnmygrs() {
            return bndnmygrs;
        }

        public String getSndnmygrs() {
            return sndnmygrs;
        }

        public String getBndnmhwgy() {
            return bndnmhwgy;
        }

        public String getSndnmhwgy() {
            return sndnmhwgy;
        }
    }
}
