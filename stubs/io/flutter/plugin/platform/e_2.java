// Stand-in for the UI engine's platform entry, which holds its platform state.
package io.flutter.plugin.platform;

public final class e_2 {
    public final f_2 b;

    public e_2(final f_2 b) {
        this.b = b;
    }
}
