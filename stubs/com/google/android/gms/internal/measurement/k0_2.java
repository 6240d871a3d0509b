// Stand-in for the app's receiver of the app instance id: keeps each id it is given.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 {
    public final List<String> received = new ArrayList<>();

    public final void a(final String id) {
        this.received.add(id);
    }
}
