/*
 * Empty generic interface with no methods, parameterized by type T.
 */
package ads.callback2;

public interface AdListener<T> {
}
