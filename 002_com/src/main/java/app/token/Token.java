/*
 * Root marker interface with no methods, extended by the cookie, scan and session tokens.
 */
package app.token;

public interface Token {
}
