/*
 * Empty base class that ThreadError, ThreadSending and ThreadSent extend.
 */
package thread;

public class ThreadEvent {

}
