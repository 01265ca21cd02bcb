// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the generic actions
// that rows are built from.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The generic actions. Each is a small builder and a {@link Handler}; the reply options
 * (ok/fail/at) come from {@link Action}, the filters and order (must/eq/like/fixed/sortDesc/
 * sortAsc) from {@link Query}.
 */
public final class Actions {

    /** The users of login and register: user_id, user_phone, login_password, token, ... */
    public static final String USERS = "users";
    /** The SMS codes issued, one per phone: phoneNumber, code, valiCodeType, send_time, checked. */
    public static final String SMS_CODES = "smsCodes";
    /** Where stored files are served. */
    public static final String FILES = "/files/";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Actions() {
    }

    /** Records matching the filters, paged by pageNo/pageIndex/pageNum and pageSize. */
    public static ListAction list(String collection) {
        return new ListAction(collection);
    }

    /** How many records match the filters. */
    public static CountAction count(String collection) {
        return new CountAction(collection);
    }

    /** One record by its id (or another key). */
    public static DetailAction detail(String collection) {
        return new DetailAction(collection);
    }

    /** Inserts or updates one record from the posted params. */
    public static SaveAction save(String collection) {
        return new SaveAction(collection);
    }

    /** Sets fields on every record matching the filters. */
    public static UpdateAllAction updateAll(String collection) {
        return new UpdateAllAction(collection);
    }

    /** Deletes the records whose ids are posted, or that match the filters. */
    public static DeleteAction delete(String collection) {
        return new DeleteAction(collection);
    }

    /** Password login against users: user_phone, login_password. */
    public static Login login() {
        return new Login(false);
    }

    /** SMS code login against users: phoneNumber, code. */
    public static Login smsLogin() {
        return new Login(true);
    }

    /** A new user from user_phone, login_password. */
    public static Register register() {
        return new Register();
    }

    /** Issues an SMS code for phoneNumber (stored in smsCodes). */
    public static SmsSend smsSend() {
        return new SmsSend();
    }

    /** Checks code against the code issued for phoneNumber. */
    public static SmsCheck smsCheck() {
        return new SmsCheck();
    }

    /** Stores every uploaded file and answers with its URL. */
    public static Upload upload() {
        return new Upload();
    }

    /** A value computed from the request and all matched records (before paging). */
    public interface Extra {
        Object value(Req req, List<JsonObject> matched);
    }

    public static final class ListAction extends Query<ListAction> {
        private String totalAt;
        private boolean first;
        private String joinCollection;
        private String joinField;
        private final List<String> hidden = new ArrayList<>();
        private final Map<String, Extra> extras = new LinkedHashMap<>();

        ListAction(String collection) {
            super(collection);
        }

        /** Also puts the count of all matched records (before paging) at path. */
        public ListAction totalAt(String path) {
            totalAt = path;
            return this;
        }

        /** Puts only the first record (or "" when none) instead of the list. */
        public ListAction first() {
            first = true;
            return this;
        }

        /** Each record is shown as the record of collection whose id is its field, plus its own fields. */
        public ListAction join(String collection, String field) {
            joinCollection = collection;
            joinField = field;
            return this;
        }

        public ListAction hide(String... fields) {
            hidden.addAll(Arrays.asList(fields));
            return this;
        }

        /** Also puts a computed value at path. */
        public ListAction extra(String path, Extra extra) {
            extras.put(path, extra);
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            List<JsonObject> matched = select(req);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject record : page(req, matched, "pageNo", "pageIndex", "pageNum")) {
                items.add(view(req, record));
            }
            JsonObject reply = first ? ok(items.isEmpty() ? "" : items.get(0)) : ok(items);
            if (totalAt != null) {
                Reply.put(reply, totalAt, matched.size());
            }
            for (Map.Entry<String, Extra> extra : extras.entrySet()) {
                Reply.put(reply, extra.getKey(), extra.getValue().value(req, matched));
            }
            return reply;
        }

        private JsonObject view(Req req, JsonObject record) {
            Store store = req.store();
            JsonObject shown = store.view(collection, record);
            if (joinCollection != null) {
                JsonObject other = store.find(joinCollection, Store.str(record, joinField));
                if (other != null) {
                    JsonObject joined = store.view(joinCollection, other);
                    for (String name : shown.keySet()) {
                        if (!joined.has(name)) {
                            joined.add(name, shown.get(name));
                        }
                    }
                    shown = joined;
                }
            }
            return without(shown, hidden);
        }
    }

    public static final class CountAction extends Query<CountAction> {
        CountAction(String collection) {
            super(collection);
        }

        @Override
        public JsonObject handle(Req req) {
            return ok(select(req).size());
        }
    }

    /** What a detail and a save share: the record found by a key param, shown without hidden fields. */
    public abstract static class Keyed<T extends Keyed<T>> extends Action<T> {
        protected final String collection;
        private String keyParam;
        private String keyField;
        private final List<String> hidden = new ArrayList<>();

        Keyed(String collection) {
            this.collection = collection;
        }

        /** The record is the one whose field equals the param (default: the id key for both). */
        public T key(String param, String field) {
            keyParam = param;
            keyField = field;
            return self();
        }

        /** The id is sent under param. */
        public T key(String param) {
            keyParam = param;
            return self();
        }

        public T hide(String... fields) {
            hidden.addAll(Arrays.asList(fields));
            return self();
        }

        /** The field the record is found by. */
        protected String keyField(Req req) {
            return keyField != null ? keyField : req.store().idKey(collection);
        }

        /** The param the key's value is sent under. */
        protected String keyParam(Req req) {
            return keyParam != null ? keyParam : keyField(req);
        }

        /** The record as the reply shows it. */
        protected JsonObject shown(Req req, JsonObject record) {
            return without(req.store().view(collection, record), hidden);
        }
    }

    public static final class DetailAction extends Keyed<DetailAction> {
        private String field;

        DetailAction(String collection) {
            super(collection);
            fail(0, "记录不存在");
        }

        /** Answers with this one field's value instead of the record. */
        public DetailAction field(String name) {
            field = name;
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            JsonObject record = req.store().findBy(collection, keyField(req), req.param(keyParam(req)));
            if (record == null) {
                return fail();
            }
            if (field != null) {
                return ok(Store.str(record, field));
            }
            return ok(shown(req, record));
        }
    }

    public static final class SaveAction extends Keyed<SaveAction> {
        private boolean insertOnly;
        private boolean updateOnly;
        private boolean idOnly;
        private final Assign assign = new Assign();
        private final List<String> created = new ArrayList<>();

        SaveAction(String collection) {
            super(collection);
            ok(1, "保存成功");
            fail(0, "保存失败");
        }

        /** Copies these params into same-named fields when sent. Without any, every param is copied. */
        public SaveAction fields(String... names) {
            for (String name : names) {
                assign.fields.put(name, name);
            }
            return this;
        }

        /** Copies the param into field when sent. */
        public SaveAction field(String field, String param) {
            assign.fields.put(field, param);
            return this;
        }

        /** Sets field to a fixed value. */
        public SaveAction set(String field, String value) {
            assign.values.put(field, value);
            return this;
        }

        /** Sets field to the current time when the record is created. */
        public SaveAction created(String field) {
            created.add(field);
            return this;
        }

        /** Refused (fail) when the record exists. */
        public SaveAction insertOnly() {
            insertOnly = true;
            return this;
        }

        /** Refused (fail) when the record does not exist. */
        public SaveAction updateOnly() {
            updateOnly = true;
            return this;
        }

        /** Answers with the record's id instead of the record. */
        public SaveAction idOnly() {
            idOnly = true;
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            String byField = keyField(req);
            String byParam = keyParam(req);
            JsonObject record = req.has(byParam) ? store.findBy(collection, byField, req.param(byParam)) : null;
            if (record == null ? updateOnly : insertOnly) {
                return fail();
            }
            boolean insert = record == null;
            if (insert) {
                record = new JsonObject();
                if (req.has(byParam)) {
                    record.addProperty(byField, req.param(byParam));
                }
            }
            if (assign.fields.isEmpty()) {
                for (Map.Entry<String, String> param : req.params().entrySet()) {
                    if (!param.getKey().equals("dataJson")) {
                        record.addProperty(param.getKey(), param.getValue());
                    }
                }
            }
            assign.apply(req, record);
            if (insert) {
                for (String field : created) {
                    record.addProperty(field, Store.now());
                }
                store.insert(collection, record);
            }
            if (idOnly) {
                return ok(Store.str(record, store.idKey(collection)));
            }
            return ok(shown(req, record));
        }
    }

    public static final class UpdateAllAction extends Query<UpdateAllAction> {
        private final Assign assign = new Assign();

        UpdateAllAction(String collection) {
            super(collection);
            ok(1, "修改成功");
        }

        /** Copies the param into field when sent. */
        public UpdateAllAction field(String field, String param) {
            assign.fields.put(field, param);
            return this;
        }

        /** Sets field to a fixed value. */
        public UpdateAllAction set(String field, String value) {
            assign.values.put(field, value);
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            List<JsonObject> records = select(req);
            for (JsonObject record : records) {
                assign.apply(req, record);
            }
            return ok(records.size());
        }
    }

    /** What a save or an update sets: fields from params (when sent), then fixed values. */
    private static final class Assign {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> values = new LinkedHashMap<>();

        void apply(Req req, JsonObject record) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (req.param(field.getValue()) != null) {
                    record.addProperty(field.getKey(), req.param(field.getValue()));
                }
            }
            for (Map.Entry<String, String> value : values.entrySet()) {
                record.addProperty(value.getKey(), value.getValue());
            }
        }
    }

    public static final class DeleteAction extends Query<DeleteAction> {
        private String idsParam;

        DeleteAction(String collection) {
            super(collection);
            ok(1, "删除成功");
            fail(0, "删除失败");
        }

        /** Only the records whose ids are in the param (one id, or several joined by ","). */
        public DeleteAction ids(String param) {
            idsParam = param;
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            List<JsonObject> records = select(req);
            if (idsParam != null) {
                List<String> ids = Arrays.asList(req.param(idsParam, "").split(","));
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonObject record : records) {
                    if (ids.contains(Store.str(record, store.idKey(collection)))) {
                        chosen.add(record);
                    }
                }
                records = chosen;
            }
            if (records.isEmpty()) {
                return fail();
            }
            store.all(collection).removeAll(records);
            return ok(records.size());
        }
    }

    public static final class Login extends Action<Login> {
        private final boolean byCode;
        private String otherKey;

        Login(boolean byCode) {
            this.byCode = byCode;
            ok(1, "登录成功");
            fail(0, byCode ? "验证码错误" : "手机号或密码错误");
        }

        /** A password login may send this users field (e.g. user_name) instead of user_phone. */
        public Login orBy(String field) {
            otherKey = field;
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            boolean other = !byCode && otherKey != null && !req.has("user_phone") && req.has(otherKey);
            String phone = req.param(byCode ? "phoneNumber" : other ? otherKey : "user_phone");
            JsonObject user = store.findBy(USERS, other ? otherKey : "user_phone", phone);
            if (byCode) {
                JsonObject sms = codeIssued(req, phone);
                if (sms == null) {
                    return fail();
                }
                if (user == null) {
                    return fail("该手机号未注册");
                }
                store.all(SMS_CODES).remove(sms);
            } else if (user == null || !Store.str(user, "login_password").equals(req.param("login_password"))) {
                return other ? fail("账号或密码错误") : fail();
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return ok(store.view(USERS, user));
        }
    }

    public static final class Register extends Action<Register> {
        Register() {
            ok(1, "注册成功");
            fail(0, "该手机号已注册");
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            String phone = req.param("user_phone", "");
            if (!phone.matches("\\d{11}") || req.param("login_password", "").isEmpty()) {
                return fail("手机号或密码格式错误");
            }
            if (store.findBy(USERS, "user_phone", phone) != null) {
                return fail();
            }
            JsonObject user = new JsonObject();
            user.addProperty("user_phone", phone);
            user.addProperty("login_password", req.param("login_password"));
            user.addProperty("user_name", "");
            user.addProperty("is_public", "0");
            user.addProperty("userRoleType", "");
            user.addProperty("create_time", Store.now());
            store.insert(USERS, user);
            return ok(store.view(USERS, user));
        }
    }

    public static final class SmsSend extends Action<SmsSend> {
        SmsSend() {
            ok(0, "发送成功");
            fail(1, "手机号格式错误");
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            String phone = req.param("phoneNumber", "");
            if (!phone.matches("\\d{11}")) {
                return fail();
            }
            JsonObject sms = issued(req, phone);
            if (sms != null) {
                store.all(SMS_CODES).remove(sms);
            }
            sms = new JsonObject();
            sms.addProperty("phoneNumber", phone);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("valiCodeType", req.param("valiCodeType", ""));
            sms.addProperty("send_time", Store.now());
            sms.addProperty("checked", false);
            store.insert(SMS_CODES, sms);
            System.out.println("[backend] SMS code for " + phone + ": " + Store.str(sms, "code"));
            return ok();
        }
    }

    public static final class SmsCheck extends Action<SmsCheck> {
        SmsCheck() {
            ok(0, "验证成功");
            fail(1, "验证码错误");
        }

        @Override
        public JsonObject handle(Req req) {
            JsonObject sms = codeIssued(req, req.param("phoneNumber"));
            if (sms == null) {
                return fail();
            }
            sms.addProperty("checked", true);
            return ok();
        }
    }

    public static final class Upload extends Action<Upload> {
        private String setCollection;
        private String setKeyParam;
        private String setField;
        private String listKey;

        Upload() {
            ok(1, "上传成功");
            fail(0, "上传失败");
        }

        /** Also sets field of the record of collection whose id is the param to the first file's URL. */
        public Upload setOn(String collection, String keyParam, String field) {
            setCollection = collection;
            setKeyParam = keyParam;
            setField = field;
            return this;
        }

        /** Answers with a list of {key: url}, one per file, instead of the first file's URL. */
        public Upload asList(String key) {
            listKey = key;
            return this;
        }

        @Override
        public JsonObject handle(Req req) {
            Store store = req.store();
            JsonObject record = null;
            if (setCollection != null) {
                record = store.find(setCollection, req.param(setKeyParam));
                if (record == null) {
                    return fail();
                }
            }
            List<Object> urls = new ArrayList<>();
            for (Req.Upload file : req.files()) {
                String url = saveFile(store, file);
                if (listKey == null) {
                    urls.add(url);
                } else {
                    JsonObject item = new JsonObject();
                    item.addProperty(listKey, url);
                    urls.add(item);
                }
            }
            if (urls.isEmpty()) {
                return fail();
            }
            if (record != null) {
                Object first = urls.get(0);
                record.addProperty(setField, first instanceof JsonObject ? Store.str((JsonObject) first, listKey) : (String) first);
            }
            return ok(listKey == null ? urls.get(0) : urls);
        }
    }

    /** The code record issued for the phone, or null. */
    static JsonObject issued(Req req, String phone) {
        return req.store().findBy(SMS_CODES, "phoneNumber", phone);
    }

    /** The code record issued for the phone when the code param is its code, else null. */
    static JsonObject codeIssued(Req req, String phone) {
        JsonObject sms = issued(req, phone);
        return sms != null && Store.str(sms, "code").equals(req.param("code")) ? sms : null;
    }

    /** Stores an uploaded file under a new name, with its extension when a plain one; answers its URL. */
    public static String saveFile(Store store, Req.Upload file) {
        int dot = file.fileName == null ? -1 : file.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : file.fileName.substring(dot);
        return FILES + store.putFile(ext.matches("\\.[A-Za-z0-9]{1,5}") ? ext.toLowerCase() : "", file.bytes);
    }

    /**
     * One page of the records: the page number (from 1) under the first of pageParams sent, pageSize
     * records; all when no pageSize.
     */
    public static List<JsonObject> page(Req req, List<JsonObject> all, String... pageParams) {
        int size = Store.toInt(req.param("pageSize"), 0);
        if (size <= 0) {
            return all;
        }
        String no = null;
        for (int i = 0; i < pageParams.length && no == null; i++) {
            no = req.param(pageParams[i]);
        }
        int from = (Math.max(Store.toInt(no, 1), 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The shown record without the hidden fields. */
    static JsonObject without(JsonObject shown, List<String> hidden) {
        for (String field : hidden) {
            shown.remove(field);
        }
        return shown;
    }
}
