/*
 * Callback that receives a label, a message and a stage and returns nothing.
 */
package app.clean.util.function;

@FunctionalInterface
public interface TripleConsumer<T, O, P> {
  void accept(T label, O message, P stage);
}
