// Stand-in for the services library's event as its edit rules see it: name, time and params.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Objects;

public final class b_2 {
    public final String a;
    public final long b;
    public final HashMap c;

    public b_2(final String a, final long b, final HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof b_2 && this.a.equals(((b_2) other).a) && this.b == ((b_2) other).b
                && Objects.equals(this.c, ((b_2) other).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c);
    }
}
