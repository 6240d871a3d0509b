/*
 * Empty marker interface: it declares no methods for implementors to provide.
 */
package combinators;

public interface Combinator {
}
