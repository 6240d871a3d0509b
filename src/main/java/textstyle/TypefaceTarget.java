/*
 * Mutable typeface state: a pending flag, the current typeface and its style.
 */
package textstyle;

import android.graphics.Typeface;

public final class TypefaceTarget {
    public boolean fontPending;
    public Typeface typeface;
    public int style;
}
