package app.events;

/**
 * Event for the albums screen. It carries no data; its handler only checks that it arrived.
 */
public class ViewEvent {
}
