/*
 * Declares a presenter contract with a key-based contacts load and a search keyed by relation_id.
 */
package com.bramevan.macro_ic.presenter.circle.inter;

public interface ContactsPresenterinter {

    public void getContacts(String key);
    public void contactsSerarch(String relation_id);
}
