package keys;

/**
 * Keys of the services that holders hand out.
 */
public enum ServiceKeys {
    EVENT_TRACKER
}
