/*
 * Compares values in one of eight orderings chosen by kind, for sorting byte arrays, metric
 * events, session data, file entries or files. The caller fixes kind in the constructor and both
 * arguments must be of the type that kind expects, otherwise compare throws a ClassCastException.
 * The file orderings cover newest modification first, names in descending order and a fixed-length
 * name prefix.
 */
package app.dispatch;

import storage.FileEntry;

import cache.CacheKey;

import events.MetricEvent;
import files.FileUtils;
import logging.Logger;
import metrics.MetricConfig;
import session.SessionData;

import java.io.File;
import java.util.Comparator;

/**
 * Stateless apart from kind, so one instance can be reused across sorts of the same element type.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays always sort first; for example, {1} against {0, 0} returns 1 − 2
                // = −1 without looking at the bytes.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        // Bytes compare as signed values, so (byte) 0x80 (−128) sorts before 1,
                        // giving −128 − 1 = −129.
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                MetricEvent metricEvent = (MetricEvent) obj;
                MetricEvent metricEvent2 = (MetricEvent) obj2;
                // When the logger reports MetricConfig disabled, every pair compares equal, which
                // leaves a stable sort's order unchanged.
                if (Logger.isDisabled(MetricConfig.class)) {
                    return 0;
                }
                try {
                    CacheKey.requireNonNull(metricEvent2, "o2");
                    return metricEvent.compareTo(metricEvent2);
                } catch (Throwable th) {
                    Logger.logError(MetricConfig.class, th);
                    return 0;
                }
            case 2:
                MetricEvent metricEvent3 = (MetricEvent) obj;
                MetricEvent metricEvent4 = (MetricEvent) obj2;
                // Same ordering as kind 1 but without the disabled check or the catch, so a null
                // second argument throws.
                CacheKey.requireNonNull(metricEvent4, "o2");
                return metricEvent3.compareTo(metricEvent4);
            case 3:
                SessionData sessionData = (SessionData) obj;
                SessionData sessionData2 = (SessionData) obj2;
                CacheKey.requireNonNull(sessionData2, "o2");
                Long l = sessionData.timestamp;
                // A null timestamp on the first argument returns −1 before the second is read, so
                // it sorts ahead of every other entry.
                if (l == null) {
                    return -1;
                }
                long longValue = l.longValue();
                Long l2 = sessionData2.timestamp;
                if (l2 == null) {
                    return 1;
                }
                long longValue2 = l2.longValue();
                // Larger timestamps sort first; for example, 5 against 3 gives 3 < 5 and returns
                // −1.
                if (longValue2 < longValue) {
                    return -1;
                }
                return longValue2 == longValue ? 0 : 1;
            case 4:
                // The arguments are swapped, so the most recently modified file sorts first.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 5:
                return ((FileEntry) obj).name.compareTo(((FileEntry) obj2).name);
            case 6:
                File file = (File) obj;
                File file2 = (File) obj2;
                // Reversed argument order gives names in descending string order.
                return file2.getName().compareTo(file.getName());
            default:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                String name = file3.getName();
                // Both names must be at least prefixLength characters long, or substring throws;
                // characters after the prefix never affect the order.
                int i2 = FileUtils.prefixLength;
                return name.substring(0, i2).compareTo(file4.getName().substring(0, i2));
        }
    }
}
