/*
 * Runnable that applies a typeface and style to a TextView when run. Views must be changed on
 * their UI thread, so run it there. target is stored, but run does not read it.
 */
package textstyle;

import android.graphics.Typeface;
import android.widget.TextView;

// Sets the typeface and style on the view.
public final class TextViewTypefaceUpdater implements Runnable {
    public final TypefaceTarget target;
    public final TextView view;
    public final Typeface typeface;
    public final int style;

    public TextViewTypefaceUpdater(final TypefaceTarget target, final TextView view, final Typeface typeface, final int style) {
        this.target = target;
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        this.view.setTypeface(this.typeface, this.style);
    }
}
