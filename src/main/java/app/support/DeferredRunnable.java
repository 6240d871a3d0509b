/*
 * A Runnable whose run branches on wParam: for 0 it only casts target to LifecycleFragment, and
 * for any other value it treats target as an e_2 entry and sends a single boolean as
 * "SystemChrome.systemUIChange" over the method channel reached through it.
 */
package app.support;

import io.flutter.plugin.platform.e_2;
import io.flutter.plugin.platform.f_2;

import java.util.Arrays;

import channel.MethodChannel;

public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int wParam;
    public final int flags;

    public DeferredRunnable(int flags, int wParam, Object target) {
        this.wParam = wParam;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        boolean z;
        switch (this.wParam) {
            case 0:
                ((LifecycleFragment) this.target).getClass();
                return;
            default:
                e_2 platformViewEntry = (e_2) this.target;
                // The boolean sent is true when bit value 4 of flags is clear and false when it is
                // set; for example, flags 3 sends true and flags 6 sends false.
                if ((this.flags & 4) == 0) {
                    f_2 platformViewState = platformViewEntry.b;
                    z = true;
                    ((MethodChannel) platformViewState.b.channel).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.valueOf(z)}), null);
                    return;
                }
                z = false;
                ((MethodChannel) platformViewEntry.b.b.channel).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.valueOf(z)}), null);
                return;
        }
    }
}
