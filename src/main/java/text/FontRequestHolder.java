/*
 * Immutable holder of an untyped fragment reference, which may be null.
 */
package text;

public final class FontRequestHolder {
    public final Object fragment;

    public FontRequestHolder(final Object fragment) {
        this.fragment = fragment;
    }
}
