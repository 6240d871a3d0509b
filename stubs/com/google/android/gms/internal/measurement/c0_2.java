// Stand-in for the services library's event-edit rules engine: one rule that renames an event and may create another.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import common.ClientResult;

public final class c0_2 {
    public final String event;
    public final String rename;
    public final String created;
    public final ClientResult c = new ClientResult();

    public c0_2(final String event, final String rename, final String created) {
        this.event = event;
        this.rename = rename;
        this.created = created;
    }

    // False when the rule is for another event; m0_2 when the rule cannot run.
    public boolean b(final b_2 e) throws m0_2 {
        if (!this.event.equals(e.a)) {
            return false;
        }
        if (this.rename == null || this.rename.isEmpty()) {
            throw new m0_2("No name to rename " + e.a + " to");
        }
        final List<b_2> createdEvents = new ArrayList<>();
        if (this.created != null) {
            createdEvents.add(new b_2(this.created, e.b, e.c));
        }
        this.c.original = e;
        this.c.modified = this.rename.equals(e.a) ? e : new b_2(this.rename, e.b, e.c);
        this.c.created = createdEvents;
        return true;
    }
}
