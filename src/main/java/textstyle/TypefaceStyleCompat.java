/*
 * Wraps Typeface.create with a weight and an italic flag, available from API 28; weight runs from
 * 1 to 1000.
 */
package textstyle;

import android.graphics.Typeface;

public final class TypefaceStyleCompat {
    public static Typeface create(final Typeface family, final int weight, final boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
