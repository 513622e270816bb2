/*
 * Declares a single bind method that receives a value of type T.
 */
package function.data;

public interface Bindable<T> {
    void bind(T t);
}
