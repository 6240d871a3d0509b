/*
 * Runnable that hands a loaded Typeface to a LifecycleFragment through onTypefaceLoaded. Whatever
 * thread or executor runs it is the thread on which the fragment receives the typeface. kind is
 * stored but run never reads it.
 */
package fonts;

import android.graphics.Typeface;

import app.support.LifecycleFragment;

// Hands a loaded typeface to its fragment.
public final class TypefaceApplier implements Runnable {
    public final LifecycleFragment fragment;
    public final int kind;
    public final Typeface typeface;

    public TypefaceApplier(final LifecycleFragment fragment, final int kind, final Typeface typeface) {
        this.fragment = fragment;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        this.fragment.onTypefaceLoaded(this.typeface);
    }
}
