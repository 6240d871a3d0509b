/*
 * Null check that returns its argument unchanged and throws NullPointerException when it is null.
 */
package app.auth;

import java.util.Objects;

public final class Preconditions {
    public static Object checkNotNull(final Object value) {
        return Objects.requireNonNull(value);
    }
}
