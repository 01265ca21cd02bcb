// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: what every generic
// action shares.
package backend;

import com.google.gson.JsonObject;

/**
 * A generic action's reply options: the state and message of its success and of its refusal, and
 * the path its data goes to (default "data").
 */
public abstract class Action<T extends Action<T>> implements Handler {

    protected int okState = 1;
    protected String okMessage = "成功";
    protected int failState = 0;
    protected String failMessage = "失败";
    protected String at = "data";

    /** The state and message of a success. */
    public T ok(int state, String message) {
        okState = state;
        okMessage = message;
        return self();
    }

    /** The state and message of a refusal (nothing found, wrong password, ...). */
    public T fail(int state, String message) {
        failState = state;
        failMessage = message;
        return self();
    }

    /** The dotted path the action's data goes to. */
    public T at(String path) {
        at = path;
        return self();
    }

    protected JsonObject ok() {
        return Reply.of(okState, okMessage);
    }

    protected JsonObject ok(Object data) {
        return Reply.put(ok(), at, data);
    }

    protected JsonObject fail() {
        return Reply.of(failState, failMessage);
    }

    protected JsonObject fail(String message) {
        return Reply.of(failState, message);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
