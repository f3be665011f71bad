/*
 * Subscribes two lists under one owner, each listening for one event type, then posts one String
 * and one Integer. Each list gets only its own type. After the owner is unregistered, neither list
 * receives later posts, so unregister drops both subscriptions held for that owner.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * BusManager hands each event only to the subscribers of its type, and stops once the owner is
 * unregistered.
 */
public class BusManagerTest {

    @Test
    public void deliversByTypeAndStopsAfterUnregister() {
        BusManager bus = new BusManager(0);
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        Object owner = new Object();
        bus.register(owner, bus.observeType(String.class).subscribe(strings::add));
        bus.register(owner, bus.observeType(Integer.class).subscribe(numbers::add));

        bus.post("a");
        bus.post(7);
        assertEquals(List.of("a"), strings);
        assertEquals(List.of(7), numbers);

        bus.unregister(owner);
        bus.post("b");
        bus.post(8);
        assertEquals(List.of("a"), strings);
        assertEquals(List.of(7), numbers);
    }
}
