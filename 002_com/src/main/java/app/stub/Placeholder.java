/*
 * Empty final class with no members, which cannot be subclassed.
 */
package app.stub;

public final class Placeholder {
}
