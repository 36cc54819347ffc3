/*
 * Callbacks for an accept action and for a later result with flags.
 */
package app.prompt;

public interface AcceptListener {
    void onAccept();
    void onResult(boolean accepted, boolean requireEmail, String engagement, boolean requireNumber);
}
