/*
 * Presenter contract with one void call that finds a company by hyId, type and company name.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferencefindCompanyPresentinter {
    void findCompany(String hyId,String type,String companyName);

}
