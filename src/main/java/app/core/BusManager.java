package app.core;

import java.util.HashMap;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's event bus: one serialized subject that every event is posted to, with the
 * subscriptions kept per owner so that an owner can drop them all at once.
 */
public class BusManager {

    public Subject<Object, Object> bus;
    public static volatile BusManager instance;
    public Object handlers;

    /**
     * Passing 1 leaves the bus unset, so observeType on that instance would fail.
     */
    public BusManager(int i) {
        if (i != 1) {
            this.bus = new SerializedSubject<>(PublishSubject.<Object>create());
        }
    }

    /**
     * Double-checked locking; the volatile field makes the published instance visible to all
     * threads.
     */
    public static BusManager getInstance() {
        if (instance == null) {
            synchronized (BusManager.class) {
                if (instance == null) {
                    // Argument 0 builds the bus.
                    instance = new BusManager(0);
                }
            }
        }
        return instance;
    }

    /**
     * Filters the bus stream to events of the given type and casts them to it.
     */
    public <T> Observable<T> observeType(Class<T> eventType) {
        Observable<Object> eventBusObservable = bus;
        Objects.requireNonNull(eventBusObservable);
        return eventBusObservable.ofType(eventType);
    }

    /**
     * Hands the event to every current subscriber of its type.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Subscriptions are grouped by the subscriber's class name, so two objects of one class share
     * a group.
     */
    public void register(Object obj, Subscription subscription) {

        // Created lazily on first registration.
        if ((HashMap<String, Object>) handlers == null) {
            handlers = new HashMap<>();
        }
        String key = obj.getClass().getName();
        if (((HashMap<String, CompositeSubscription>) handlers).get(key) != null) {
            ((CompositeSubscription) ((HashMap<String, Object>) handlers).get(key)).add(subscription);
            return;
        }
        CompositeSubscription subscriptions = new CompositeSubscription();
        subscriptions.add(subscription);
        ((HashMap<String, Object>) handlers).put(key, subscriptions);
    }

    /**
     * Ends every subscription registered under the owner's class name.
     */
    public void unregister(Object obj) {
        if (handlers == null) {
            return;
        }
        Object subscriptions = ((HashMap<String, Object>) handlers).remove(obj.getClass().getName());
        if (subscriptions != null) {
            ((CompositeSubscription) subscriptions).unsubscribe();
        }
    }
}
