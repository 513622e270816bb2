// Part of the backend stand-in (see Backend): a refusal, answered as {"code":code,"msg":message}.
package backend;

public final class Fail extends Exception {
    public final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The request cannot be done; the message tells the user why. */
    public static Fail of(String message) {
        return new Fail(500, message);
    }

    /** No valid login token came with a request that needs one (the app then logs out). */
    public static Fail login() {
        return new Fail(401, "登录已失效，请重新登录");
    }
}
