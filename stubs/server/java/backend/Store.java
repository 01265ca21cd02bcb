// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: its records, kept in
// memory and loaded at start from a JSON data file or string.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records by collection. A collection is a list of JSON objects, each with a string id under the
 * collection's id key (declared by a row file with {@link Rows#collection}, else "id"). Uploaded
 * files are kept here too, by name. All methods lock the store; the server runs each request under
 * the same lock.
 */
public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> idKeys;
    private final Map<String, List<String>> hidden;
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 10001;

    Store(Map<String, String> idKeys, Map<String, List<String>> hidden) {
        this.idKeys = idKeys;
        this.hidden = hidden;
    }

    /** Adds every array member of data as a collection of records; ids are filled in when missing. */
    public synchronized void load(JsonObject data) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement record : entry.getValue().getAsJsonArray()) {
                insert(entry.getKey(), record.getAsJsonObject());
            }
        }
    }

    public String idKey(String collection) {
        String key = idKeys.get(collection);
        return key == null ? "id" : key;
    }

    /** The live list of a collection (created empty when unknown). */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            collections.put(collection, list = new ArrayList<>());
        }
        return list;
    }

    public synchronized JsonObject find(String collection, String id) {
        return findBy(collection, idKey(collection), id);
    }

    /** The first record whose field equals value; null when none or value is null. */
    public synchronized JsonObject findBy(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : all(collection)) {
            if (value.equals(str(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Adds the record (given a new id when it has none; a number id becomes a string). */
    public synchronized JsonObject insert(String collection, JsonObject record) {
        String key = idKey(collection);
        String id = str(record, key);
        record.addProperty(key, id.isEmpty() ? newId(collection) : id);
        all(collection).add(record);
        return record;
    }

    public synchronized boolean delete(String collection, String id) {
        JsonObject record = find(collection, id);
        return record != null && all(collection).remove(record);
    }

    /** An id no record of the collection has yet. */
    public synchronized String newId(String collection) {
        String id = String.valueOf(nextId++);
        while (find(collection, id) != null) {
            id = String.valueOf(nextId++);
        }
        return id;
    }

    /** A copy of the record for a reply, without the collection's hidden fields. */
    public synchronized JsonObject view(String collection, JsonObject record) {
        JsonObject copy = record.deepCopy();
        List<String> fields = hidden.get(collection);
        if (fields != null) {
            for (String field : fields) {
                copy.remove(field);
            }
        }
        return copy;
    }

    /** Stores the bytes under a new name ending in extension (e.g. ".png"); returns the name. */
    public synchronized String putFile(String extension, byte[] bytes) {
        String name = String.valueOf(nextId++) + extension;
        while (files.containsKey(name)) {
            name = String.valueOf(nextId++) + extension;
        }
        files.put(name, bytes);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** All collections as one JSON object (copies). */
    public synchronized JsonObject toJson() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> entry : collections.entrySet()) {
            JsonArray array = new JsonArray();
            for (JsonObject record : entry.getValue()) {
                array.add(record.deepCopy());
            }
            data.add(entry.getKey(), array);
        }
        return data;
    }

    /** A field as text: "" when missing or null; arrays and objects as their JSON. */
    public static String str(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field as a whole number: 0 when missing or not one. */
    public static long number(JsonObject record, String field) {
        try {
            return Long.parseLong(str(record, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A sent value as a whole number: def when missing or not one. */
    public static int toInt(String value, int def) {
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A string, number, boolean or JSON value as a JSON element. */
    public static JsonElement json(Object value) {
        if (value == null) {
            return new JsonPrimitive("");
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(json(item));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    /** The current time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
