/*
 * Declares a type whose instances can produce a copy of themselves as another Chainable.
 */
package app.api;

public interface Chainable {
    Chainable copy();
}
