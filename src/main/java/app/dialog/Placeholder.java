/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package app.dialog;

public final class Placeholder {
  public Placeholder() {
  }
}
