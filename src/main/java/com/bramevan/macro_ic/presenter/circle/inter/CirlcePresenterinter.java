/*
 * Declares a presenter contract with two no-argument list loads and one detail load keyed by
 * relation_id.
 */
package com.bramevan.macro_ic.presenter.circle.inter;

public interface CirlcePresenterinter {
    public void getCirlceList();

    public void getLinkList();

    public void getCircleDetleList(String relation_id);
}
