// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: what several rows files
// share.
package backend.rows;

import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Helpers the rows files share: pages for a WebView, list replies, order, and rows about one record. */
final class RowHelpers {

    private RowHelpers() {
    }

    /** A row about one record of collection, whose id is sent under param. */
    abstract static class OfRecord implements Handler {
        private final String collection;
        private final String param;
        private final int state;
        private final String message;
        private final boolean page;

        /** Answers state and message when there is no such record. */
        OfRecord(String collection, String param, int state, String message) {
            this(collection, param, state, message, false);
        }

        /** A page: answers {@link RowHelpers#missing}(message) when there is no such record. */
        OfRecord(String collection, String param, String message) {
            this(collection, param, 0, message, true);
        }

        private OfRecord(String collection, String param, int state, String message, boolean page) {
            this.collection = collection;
            this.param = param;
            this.state = state;
            this.message = message;
            this.page = page;
        }

        @Override
        public JsonObject handle(Req req) {
            JsonObject record = req.store().find(collection, req.param(param));
            if (record == null) {
                return page ? missing(message) : Reply.of(state, message);
            }
            return found(req, record);
        }

        /** The reply when the record was found. */
        abstract JsonObject found(Req req, JsonObject record);
    }

    /** A page for a WebView (see BackendServer: a reply holding only html); title as given, null = none. */
    static JsonObject page(String title, String body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("html", "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\">" + (title == null ? "" : "<title>" + title + "</title>")
                + "</head><body>" + body + "</body></html>");
        return reply;
    }

    /** A page headed by its title (both given as HTML). */
    static JsonObject headed(String title, String body) {
        return page(title, "<h3>" + title + "</h3>" + body);
    }

    /** A page telling what is not there (what as its title and text). */
    static JsonObject missing(String what) {
        return page(what, "<p>" + what + "</p>");
    }

    /** Plain text for HTML. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A reply whose data holds an outcome too: {state, message, data{state: dataState, message: dataMessage}}. */
    static JsonObject outcome(int state, String message, String dataState, String dataMessage) {
        JsonObject reply = Reply.of(state, message);
        Reply.put(reply, "data.state", dataState);
        return Reply.put(reply, "data.message", dataMessage);
    }

    /** State 1 with data{total, list}: total = all the matches, list = those shown. */
    static JsonObject total(int total, String list, List<?> items) {
        JsonObject reply = Reply.of(1, "成功");
        Reply.put(reply, "data.total", total);
        return Reply.put(reply, "data." + list, items);
    }

    /** Sorts the records by the field as text, highest (newest) first. */
    static void newestFirst(List<JsonObject> records, final String field) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(b, field).compareTo(Store.str(a, field));
            }
        });
    }
}
