package app.auth;

public final class Preconditions {
    public static Object checkNotNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
