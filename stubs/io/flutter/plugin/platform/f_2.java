// Stand-in for the UI engine's platform state, which holds the navigation host.
package io.flutter.plugin.platform;

import navigation.NavigationHost;

public final class f_2 {
    public final NavigationHost b;

    public f_2(final NavigationHost b) {
        this.b = b;
    }
}
