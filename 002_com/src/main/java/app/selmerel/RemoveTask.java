/*
 * Runnable that, when run, deletes one key from the cache of the preferences reached through the
 * given editor.
 */
package app.selmerel;

public final class RemoveTask implements Runnable {
    public final ProtoPreferences.Editor owner;
    public final String key;

    @Override
    public final void run() {
        owner.getPreferences().cache.remove(key);
    }

    public RemoveTask(final ProtoPreferences.Editor owner, final String key) {
        this.owner = owner;
        this.key = key;
    }
}
