/*
 * Declares an empty, final class that has no fields or methods.
 */
package work;

public final class WorkSpec {
}
