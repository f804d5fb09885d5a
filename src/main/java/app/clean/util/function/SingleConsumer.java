/*
 * Callback that consumes one item and returns nothing, usable as a lambda.
 */
package app.clean.util.function;

@FunctionalInterface
public interface SingleConsumer<T> {
  void accept(T item);
}
