/*
 * Joins three strings in order; a null part appears as "null".
 */
package unnamed;

public final class Strings {
    public static String concat(final String a, final String b, final String c) {
        return a + b + c;
    }
}
