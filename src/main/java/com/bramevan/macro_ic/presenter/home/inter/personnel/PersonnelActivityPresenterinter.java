/*
 * Declares one paged list request filtered by type name and sex; size comes before page, and both
 * are ints.
 */
package com.bramevan.macro_ic.presenter.home.inter.personnel;

public interface PersonnelActivityPresenterinter {
    void loadMenuList( String userId,String typeName,  String sex,  int size,  int page);
}
