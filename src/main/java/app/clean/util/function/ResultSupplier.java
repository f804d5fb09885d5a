/*
 * Function with no arguments that produces a result, usable as a lambda.
 */
package app.clean.util.function;

@FunctionalInterface
public interface ResultSupplier<R> {
  R apply();
}
