// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// contacts (商友) calls.
package backend.rows;

import backend.Actions;
import backend.Actions.ListAction;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact rows. linkmen (one user's frequent contact, ContactsDetleInfo.posAndUserBean): id,
 * owner_id (whose contact it is), user_id (the contact's own id), user_name, user_sex, head_img,
 * dept_id, dept_name, position_name, mobile_no, email, flag ("1" = a chamber), last_time (the last
 * call). depts (the organisation tree, CircleBaseBean): dept_id, dept_name, dept_order, pid (the
 * parent's dept_id; "" or "0" for a top department). deptMembers (a department's people,
 * CircleDetleInfo.posAndUserBean): id, dept_id, user_id, user_name, user_sex, head_img,
 * position_name, mobile_no, email, flag.
 */
public final class ContactRows {

    private ContactRows() {
    }

    public static void register(Rows rows) {
        rows.collection("linkmen", "id");
        rows.collection("depts", "dept_id");
        rows.collection("deptMembers", "id");

        // Api.FREQUENTCONTACTSTWO / Api.CONTACTSSEARCH: ContactsPresenterinterImp.getContacts/contactsSerarch
        // (user_id, optional link_name; data = object whose data holds the contacts, newest call first)
        rows.add("/app/v1/linkman/queryLinMan", Actions.list("linkmen").must("user_id", "owner_id")
                .like("link_name", "user_name").sortDesc("last_time").at("data.data").ok(1, "成功"));
        // Api.CIRCLE_LIST / Api.LINK_MAN_LIST: CirclePresenterinterImp.getCirlceList/getLinkList (no params;
        // state 1 -> data.pDeptList = the top departments by dept_order, each with its deptList)
        final ListAction depts = Actions.list("depts").sortAsc("dept_order");
        rows.add("/app/v1/linkman/getLinkManList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> all = depts.select(req);
                List<Object> tops = new ArrayList<>();
                for (JsonObject dept : all) {
                    String pid = Store.str(dept, "pid");
                    if (!pid.isEmpty() && !pid.equals("0")) {
                        continue;
                    }
                    List<Object> children = new ArrayList<>();
                    for (JsonObject child : all) {
                        if (Store.str(child, "pid").equals(Store.str(dept, "dept_id"))) {
                            children.add(req.store().view("depts", child));
                        }
                    }
                    tops.add(Reply.put(req.store().view("depts", dept), "deptList", children));
                }
                return Reply.put(Reply.of(1, "成功"), "data.pDeptList", tops);
            }
        });
        // Api.CIRCLE_DETLELIST: CirclePresenterinterImp.getCircleDetleList (dept_id; state 1 -> data.posAndUser =
        // the department's people, each with the department's name)
        final ListAction members = Actions.list("deptMembers").must("dept_id");
        rows.add("/app/v1/linkman/getPositionAndUser", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject dept = req.store().find("depts", req.param("dept_id"));
                List<Object> people = new ArrayList<>();
                for (JsonObject member : members.select(req)) {
                    JsonObject shown = req.store().view("deptMembers", member);
                    shown.addProperty("dept_name", Store.str(dept, "dept_name"));
                    people.add(shown);
                }
                return Reply.put(Reply.of(1, "成功"), "data.posAndUser", people);
            }
        });
        // Api.SAVECALLUSER: SaveCallPresenterinterImp.saveCall (caller_id, called_id, called_name, called_phone,
        // dept_id, dept_name, position, flag, user_sex, optional email; reply ignored): the called person becomes
        // (or stays) one of the caller's frequent contacts, with the time of this call
        rows.add("/app/v1/linkman/saveRecordCallPhone", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String owner = req.param("caller_id", "");
                if (owner.isEmpty()) {
                    return Reply.of(0, "未登录");
                }
                boolean byId = req.has("called_id");
                JsonObject contact = null;
                for (JsonObject linkman : req.store().all("linkmen")) {
                    if (Store.str(linkman, "owner_id").equals(owner) && (byId
                            ? Store.str(linkman, "user_id").equals(req.param("called_id"))
                            : Store.str(linkman, "mobile_no").equals(req.param("called_phone", "")))) {
                        contact = linkman;
                    }
                }
                if (contact == null) {
                    contact = new JsonObject();
                    contact.addProperty("owner_id", owner);
                    contact.addProperty("user_id", req.param("called_id", ""));
                    req.store().insert("linkmen", contact);
                }
                String[][] fields = {{"user_name", "called_name"}, {"mobile_no", "called_phone"}, {"dept_id", "dept_id"},
                        {"dept_name", "dept_name"}, {"position_name", "position"}, {"flag", "flag"},
                        {"user_sex", "user_sex"}, {"email", "email"}};
                for (String[] field : fields) {
                    if (req.param(field[1]) != null) {
                        contact.addProperty(field[0], req.param(field[1]));
                    }
                }
                contact.addProperty("last_time", Store.now());
                return Reply.put(Reply.of(1, "保存成功"), "data", req.store().view("linkmen", contact));
            }
        });
    }
}
