package metrics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MetricConfig {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);
}
