/*
 * Guard holds a released flag, and checkReleased throws IllegalStateException once the flag is
 * true.
 */
package app.pool;

public abstract class Releasable
{
    public static final class Guard extends Releasable
    {
        /**
         * Volatile, so a release set on one thread is seen by checkReleased on another.
         */
        public volatile boolean released = false;
        
        final public void checkReleased()
        {
            if(this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
