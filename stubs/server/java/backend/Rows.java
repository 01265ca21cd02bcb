// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: its table of
// endpoints.
package backend;

import backend.rows.AccountRows;
import backend.rows.ActivityRows;
import backend.rows.CertificationRows;
import backend.rows.ContactRows;
import backend.rows.EconomyRows;
import backend.rows.EvaluationRows;
import backend.rows.HomeRows;
import backend.rows.MeetingRows;
import backend.rows.MemberRows;
import backend.rows.MessageRows;
import backend.rows.OrganizationRows;
import backend.rows.PolicyRows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table: path -> handler, one row per endpoint, filled by one file per area
 * (backend/rows/*Rows.java, each with {@code static void register(Rows rows)}), plus each
 * collection's id key and the fields replies never show.
 */
public final class Rows {

    final Map<String, Handler> handlers = new LinkedHashMap<>();
    final Map<String, String> idKeys = new HashMap<>();
    final Map<String, List<String>> hidden = new HashMap<>();

    /** Every area's rows: one line per area file. */
    static Rows all() {
        Rows rows = new Rows();
        AccountRows.register(rows);
        HomeRows.register(rows);
        MessageRows.register(rows);
        ContactRows.register(rows);
        CertificationRows.register(rows);
        PolicyRows.register(rows);
        OrganizationRows.register(rows);
        MeetingRows.register(rows);
        ActivityRows.register(rows);
        EconomyRows.register(rows);
        EvaluationRows.register(rows);
        MemberRows.register(rows);
        return rows;
    }

    /** Adds the row for path (e.g. "/app/v1/user/login"); a path may have only one row. */
    public void add(String path, Handler handler) {
        if (handlers.containsKey(path)) {
            throw new IllegalStateException("two rows for " + path);
        }
        handlers.put(path, handler);
    }

    /** Declares a collection's id key and the fields no reply shows (e.g. a password). */
    public void collection(String name, String idKey, String... hiddenFields) {
        String known = idKeys.get(name);
        if (known != null && !known.equals(idKey)) {
            throw new IllegalStateException(name + " has id key " + known + ", not " + idKey);
        }
        idKeys.put(name, idKey);
        if (hiddenFields.length > 0) {
            hidden.put(name, new ArrayList<>(Arrays.asList(hiddenFields)));
        }
    }

    public Handler handler(String path) {
        return handlers.get(path);
    }
}
