package app.selmerel;

public final class RemoveTask implements Runnable {
    public final PrefsStore.SafetyState owner;
    public final String key;

    @Override
    public final void run() {
        owner.outer.cache.remove(key);
    }

    public RemoveTask(final PrefsStore.SafetyState owner, final String key) {
        this.owner = owner;
        this.key = key;
    }
}
