// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: one request as a row
// handler sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: its params (query string and form fields, text parts of a multipart body), its
 * uploaded files, and the store. A param named dataJson holding a JSON object is opened: its fields
 * are read as params too, after the plain ones.
 */
public final class Req {

    /** One uploaded file part. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final List<Upload> files;
    private final Store store;

    Req(String method, String path, Map<String, String> params, List<Upload> files, Store store) {
        this.method = method;
        this.path = path;
        this.params = new LinkedHashMap<>(params);
        this.files = files;
        this.store = store;
        String dataJson = params.get("dataJson");
        if (dataJson != null && dataJson.trim().startsWith("{")) {
            JsonObject object = new JsonParser().parse(dataJson).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!this.params.containsKey(entry.getKey()) && !entry.getValue().isJsonNull()) {
                    this.params.put(entry.getKey(), Store.str(object, entry.getKey()));
                }
            }
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The param's value, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null ? def : value;
    }

    /** True when the param was sent and is not empty. */
    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.isEmpty();
    }

    /** All params, dataJson's fields included. */
    public Map<String, String> params() {
        return params;
    }

    /** The first file sent under name, or null. */
    public Upload file(String name) {
        for (Upload upload : files) {
            if (upload.name.equals(name)) {
                return upload;
            }
        }
        return null;
    }

    public List<Upload> files() {
        return new ArrayList<>(files);
    }

    public Store store() {
        return store;
    }
}
