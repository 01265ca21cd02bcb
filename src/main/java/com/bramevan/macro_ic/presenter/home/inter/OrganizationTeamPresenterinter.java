/*
 * Presenter contract with a single void load call that takes no arguments.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface OrganizationTeamPresenterinter {
    void load();
}
