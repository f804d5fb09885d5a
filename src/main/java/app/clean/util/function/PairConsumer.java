/*
 * Callback that takes two values and returns nothing, usable as a lambda.
 */
package app.clean.util.function;

@FunctionalInterface
public interface PairConsumer<T, O> {
  void accept(T mod, O token);
}
