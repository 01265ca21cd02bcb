// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the reply envelope.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Builds replies: {@code {"state":..,"message":..}} plus values put at dotted paths, e.g.
 * {@code put(reply, "data.total", 3)} gives {@code {"data":{"total":3}}}.
 */
public final class Reply {

    private Reply() {
    }

    public static JsonObject of(int state, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("message", message);
        return reply;
    }

    /** Puts value (string, number, boolean, list or JSON) at the dotted path; returns reply. */
    public static JsonObject put(JsonObject reply, String path, Object value) {
        String[] names = path.split("\\.");
        JsonObject at = reply;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = at.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                at.add(names[i], next);
            }
            at = next.getAsJsonObject();
        }
        at.add(names[names.length - 1], Store.json(value));
        return reply;
    }
}
