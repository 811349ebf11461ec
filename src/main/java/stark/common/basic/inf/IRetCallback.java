/*
 * A callback that receives one result of type T.
 */
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T result);
}
