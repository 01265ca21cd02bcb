// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: which records an
// action takes.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The records of one collection that pass every filter, in the given order. Filters read the
 * request's params (dataJson's fields included); a param not named after its field is given as
 * (param, field).
 */
public abstract class Query<T extends Query<T>> extends Action<T> {

    private interface Filter {
        boolean test(Req req, JsonObject record);
    }

    protected final String collection;
    private final List<Filter> filters = new ArrayList<>();
    private Comparator<JsonObject> order;

    protected Query(String collection) {
        this.collection = collection;
    }

    /** record[param] equals the param; when the param is missing or empty, no record passes. */
    public T must(String param) {
        return must(param, param);
    }

    public T must(final String param, final String field) {
        filters.add(new Filter() {
            @Override
            public boolean test(Req req, JsonObject record) {
                return req.has(param) && req.param(param).equals(Store.str(record, field));
            }
        });
        return self();
    }

    /** record[param] equals the param, when it is sent (not empty). */
    public T eq(String param) {
        return eq(param, param);
    }

    public T eq(final String param, final String field) {
        filters.add(new Filter() {
            @Override
            public boolean test(Req req, JsonObject record) {
                return !req.has(param) || req.param(param).equals(Store.str(record, field));
            }
        });
        return self();
    }

    /**
     * One of the fields (default: the param's own) contains the param's text, when it is sent:
     * keyword search, or a type flag such as newsType "c" in "cz".
     */
    public T like(final String param, final String... fields) {
        filters.add(new Filter() {
            @Override
            public boolean test(Req req, JsonObject record) {
                if (!req.has(param)) {
                    return true;
                }
                for (String field : fields.length == 0 ? new String[]{param} : fields) {
                    if (Store.str(record, field).contains(req.param(param))) {
                        return true;
                    }
                }
                return false;
            }
        });
        return self();
    }

    /** record[field] equals value, whatever is sent. */
    public T fixed(final String field, final String value) {
        filters.add(new Filter() {
            @Override
            public boolean test(Req req, JsonObject record) {
                return value.equals(Store.str(record, field));
            }
        });
        return self();
    }

    /** Orders by the fields, highest first (numbers as numbers, else as text). */
    public T sortDesc(String... fields) {
        return sort(true, fields);
    }

    public T sortAsc(String... fields) {
        return sort(false, fields);
    }

    private T sort(final boolean desc, final String... fields) {
        Comparator<JsonObject> comparator = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                for (String field : fields) {
                    int c = compareValues(Store.str(a, field), Store.str(b, field));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return 0;
            }
        };
        order = order == null ? comparator : order.thenComparing(comparator);
        return self();
    }

    /** The matching records (the stored objects themselves), in order. */
    public List<JsonObject> select(Req req) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : req.store().all(collection)) {
            boolean pass = true;
            for (Filter filter : filters) {
                if (!filter.test(req, record)) {
                    pass = false;
                    break;
                }
            }
            if (pass) {
                result.add(record);
            }
        }
        if (order != null) {
            Collections.sort(result, order);
        }
        return result;
    }

    static int compareValues(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
