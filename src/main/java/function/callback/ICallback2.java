package function.callback;

/**
 * A callback that hands on two results.
 */
public interface ICallback2<T, E> {
    void callback(T t, E e);
}
