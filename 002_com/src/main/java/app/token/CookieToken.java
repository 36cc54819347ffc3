/*
 * Marker interface with no methods that marks cookie tokens as Tokens.
 */
package app.token;

public interface CookieToken extends Token{
}
