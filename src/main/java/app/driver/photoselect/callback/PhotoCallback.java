/*
 * Generic callback delivering a typed result, or reporting a cancellation.
 */
package app.driver.photoselect.callback;

public interface PhotoCallback<T> {

    void onResult(T result);

    void onCancel();

}
