package function.callback;

/**
 * A callback that hands on one result.
 */
public interface ICallback1<T> {
    void callback(T t);
}
