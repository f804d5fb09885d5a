/*
 * Single-method function type that converts one item into a result.
 */
package app.clean.util.function;

@FunctionalInterface
public interface Mapper<T, R> {
  R apply(T item);
}
