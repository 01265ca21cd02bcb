// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// contacts (商友) calls.
package backend.rows;

import backend.Actions;
import backend.Rows;

/**
 * Contact rows. linkmen (one user's frequent contact, ContactsDetleInfo.posAndUserBean): id,
 * owner_id (whose contact it is), user_id (the contact's own id), user_name, user_sex, head_img,
 * dept_id, dept_name, position_name, mobile_no, email, flag ("1" = a chamber), last_time.
 */
public final class ContactRows {

    private ContactRows() {
    }

    public static void register(Rows rows) {
        rows.collection("linkmen", "id");

        // Api.FREQUENTCONTACTSTWO / Api.CONTACTSSEARCH: ContactsPresenterinterImp.getContacts/contactsSerarch
        // (user_id, optional link_name; data = object whose data holds the contacts, newest call first)
        rows.add("/app/v1/linkman/queryLinMan", Actions.list("linkmen").must("user_id", "owner_id")
                .like("link_name", "user_name").sortDesc("last_time").at("data.data").ok(1, "成功"));
    }
}
