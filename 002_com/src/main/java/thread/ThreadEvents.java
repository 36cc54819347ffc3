/*
 * Final class with no members of its own.
 */
package thread;

public final class ThreadEvents {
}
