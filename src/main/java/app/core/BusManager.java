package app.core;

import java.util.HashMap;
import java.util.Objects;

import m7.cn2;
import m7.dn2;
import m7.qw0;

public class BusManager implements qw0 {

    public Object bus;
    public static volatile BusManager instance;
    public Object handlers;

    public BusManager(cn2 bus, String handler) {
        this.bus = bus;
        handlers = handler;
    }

    /**
     * Passing 1 leaves the bus unset, so observeType on that instance would fail.
     */
    public BusManager(int i) {
        if (i != 1) {
            id.f_2 inner = new id.f_2<>();
            inner.l = new id.a_2(inner);
            this.bus = new id.c_2<>(new id.b_2<>(inner, inner));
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
    public wc.b_2 observeType(Class eventType) {
         wc.b_2 eventBusObservable = (id.c_2) bus;
        Objects.requireNonNull(eventBusObservable);
        return eventBusObservable.d(new bd.g_2<>(new wc.a_2(eventBusObservable, eventType)))
                .d(new bd.c_2<>(eventType));
    }

    @Override
    public void d(Object obj) {
        dn2 dn2Var = (dn2) obj;


    }

    /**
     * Subscriptions are grouped by the subscriber's class name, so two objects of one class share
     * a group.
     */
    public void register(Object obj, wc.h_2 subscription) {

        // Created lazily on first registration.
        if ((HashMap<String, Object>) handlers == null) {
            handlers = new HashMap<>();
        }
        String key = obj.getClass().getName();
        if (((HashMap<String, jd.b_2>) handlers).get(key) != null) {
            ((jd.b_2) ((HashMap<String, Object>) handlers).get(key)).a(subscription);
            return;
        }
        jd.b_2 subscriptions = new jd.b_2();
        subscriptions.a(subscription);
        ((HashMap<String, Object>) handlers).put(key, subscriptions);
    }
}
