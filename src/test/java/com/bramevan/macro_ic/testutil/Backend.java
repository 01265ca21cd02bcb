package com.bramevan.macro_ic.testutil;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Actions;
import backend.BackendServer;
import backend.Store;

/**
 * Test helper for the stand-in of the app's own server (stubs/server, backend.BackendServer on
 * 127.0.0.1:9900, reached as backend.example through surefire's -Djdk.net.hosts.file): a JUnit rule
 * that starts it with the data the test builds and stops it afterwards, plus {@link #waitFor}, which
 * runs the main looper until the app's request callbacks have arrived.
 * <pre>
 * &#64;Rule public Backend backend = new Backend()
 *         .add("users", "{user_id:'1', user_phone:'13800000001', login_password:'123456'}");
 * ...
 * Backend.waitFor(() -&gt; activity.isFinishing());
 * </pre>
 * Records are lenient JSON ('single' quotes and bare names work). Without the rule, call
 * {@link #start()} and {@link #stop()} from &#64;Before / &#64;After.
 */
public class Backend extends ExternalResource {

    /** How long {@link #waitFor(BooleanSupplier)} waits. */
    public static final long TIMEOUT_MILLIS = 5000;

    /** How long {@link #start()} waits for port 9900 while another JVM holds it. */
    public static final long PORT_WAIT_MILLIS = 120000;

    private static BackendServer running;

    private final JsonObject data;
    private BackendServer server;

    /** No data; add records with {@link #add}. */
    public Backend() {
        this(new JsonObject());
    }

    private Backend(JsonObject data) {
        this.data = data;
    }

    /** The whole data as one JSON object: {"users":[...],"news":[...]}. */
    public static Backend of(String json) {
        return new Backend(new JsonParser().parse(json).getAsJsonObject());
    }

    /** The sample data the start command uses (stubs/server/sample-data.json). */
    public static Backend sample() {
        try {
            return of(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds records to a collection: to the start data, or to the running server's store. */
    public Backend add(String collection, String... records) {
        for (String record : records) {
            JsonObject object = new JsonParser().parse(record).getAsJsonObject();
            if (server != null) {
                server.store().insert(collection, object);
            } else {
                JsonElement list = data.get(collection);
                if (list == null) {
                    data.add(collection, list = new JsonArray());
                }
                list.getAsJsonArray().add(object);
            }
        }
        return this;
    }

    /** Starts the server with the data (a server left running by an earlier test is stopped first). */
    public void start() {
        if (running != null) {
            running.stop();
            running = null;
        }
        // The port is fixed (Api.BASEURL); while another JVM's test holds it, wait for it.
        for (long waited = 0; server == null; waited += 200) {
            try {
                server = BackendServer.start(data.toString());
            } catch (BindException e) {
                if (waited >= PORT_WAIT_MILLIS) {
                    throw new UncheckedIOException(e);
                }
                sleep(200);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        running = server;
    }

    public void stop() {
        if (server != null) {
            server.stop();
            if (running == server) {
                running = null;
            }
            server = null;
        }
    }

    @Override
    protected void before() {
        resetApp();
        start();
    }

    /**
     * Robolectric gives each test a new Application but keeps the JVM's statics: the app's
     * singletons would still hold the last test's preferences, activities, shared request params
     * and EventBus subscribers, so they are dropped before each test.
     */
    public static void resetApp() {
        clearStatic("com.bramevan.macro_ic.utils.PrefUtils", "prefUtils");
        clearStatic("com.bramevan.macro_ic.config.LocalDataManager", "mConfigStorage");
        clearStatic("com.bramevan.macro_ic.utils.AppActivityManager", "instance");
        clearStatic("com.bramevan.macro_ic.base.OkGoHelper", "okGoHelper");
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
        // ARouter starts routed screens from the Application it was first started with.
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", RuntimeEnvironment.getApplication());
        // Butter Knife's click debouncing is re-enabled by a runnable posted to the main looper; a
        // test that ends before it runs would leave every later bound click ignored.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void clearStatic(String className, String field) {
        setStatic(className, field, null);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        stopTimers();
        settleRequests();
        stop();
    }

    /**
     * Stops the countdowns (a java.util.Timer field) of this test's screens: their ticks would
     * otherwise reach the next test's main looper and draw this test's screens there.
     */
    private static void stopTimers() {
        try {
            Class<?> manager = Class.forName("com.bramevan.macro_ic.utils.AppActivityManager");
            java.lang.reflect.Field activities = manager.getDeclaredField("activities");
            activities.setAccessible(true);
            Object instance = manager.getMethod("getInstance").invoke(null);
            for (Object activity : new ArrayList<>((List<?>) activities.get(instance))) {
                for (java.lang.reflect.Field field : activity.getClass().getDeclaredFields()) {
                    if (field.getType() == java.util.Timer.class) {
                        field.setAccessible(true);
                        java.util.Timer timer = (java.util.Timer) field.get(activity);
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app's requests still in flight answer inside this test: a late answer would
     * otherwise run its callback on the next test's main looper, against this test's screens.
     * An answer may start another request (a login's redraw asks for the profile), so the looper
     * is run until no request is left.
     */
    private static void settleRequests() {
        try {
            java.lang.reflect.Field field = Class.forName("com.lzy.okgo.request.base.Request").getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
            for (int i = 0; i < 250; i++) {
                idle();
                if (client == null || client.dispatcher().runningCallsCount() == 0) {
                    break;
                }
                sleep(20);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The running server's records. */
    public Store store() {
        return server.store();
    }

    /** Copies of a collection's records as they are now. */
    public List<JsonObject> records(String collection) {
        Store store = server.store();
        synchronized (store) {
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject record : store.all(collection)) {
                copies.add(record.deepCopy());
            }
            return copies;
        }
    }

    /** A copy of one record by id, or null. */
    public JsonObject record(String collection, String id) {
        Store store = server.store();
        synchronized (store) {
            JsonObject record = store.find(collection, id);
            return record == null ? null : record.deepCopy();
        }
    }

    /** The SMS code last issued for the phone, or null. */
    public String smsCode(String phone) {
        Store store = server.store();
        synchronized (store) {
            JsonObject sms = store.findBy(Actions.SMS_CODES, "phoneNumber", phone);
            return sms == null ? null : Store.str(sms, "code");
        }
    }

    /** Runs everything queued on the main looper now. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after {@link #TIMEOUT_MILLIS}. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, TIMEOUT_MILLIS);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        // Counts real sleeps rather than reading the clock, which Robolectric may stand still.
        for (long slept = 0; ; slept += 20) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (slept >= timeoutMillis) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}
