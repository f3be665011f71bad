package callback;

import rx.functions.Action1;

/**
 * Consumer of one value (an event, a result or an error) handed out by the event bus and the
 * background tasks. It is RxJava's Action1 under a readable name, so implementors can be passed
 * straight to Observable.subscribe.
 */
public interface ResultCallback<T> extends Action1<T> {

    /**
     * Receives one value.
     */
    void onResult(T value);

    /**
     * Routes RxJava's call to onResult, so implementors write only onResult.
     */
    @Override
    default void call(T value) {
        onResult(value);
    }
}
