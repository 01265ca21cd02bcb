// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: what a row runs.
package backend;

import com.google.gson.JsonObject;

/** Answers one request of a row with the reply object (sent as JSON). */
public interface Handler {

    JsonObject handle(Req req);
}
