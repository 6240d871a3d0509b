/*
 * Caps a stack trace at max frames by keeping both ends of it; kind is stored, but trim never
 * reads it.
 */
package stacktrim;

public final class BoundedStackBuffer {
    public final int max;
    public final int kind;

    public BoundedStackBuffer(final int max, final int kind) {
        this.max = max;
        this.kind = kind;
    }

    // Keeps at most max frames: the first half and the last half of the trace, dropping the middle.
    public final StackTraceElement[] trim(final StackTraceElement[] elements) {
        if (elements.length <= this.max) {
            // A short trace comes back as the same array, not a copy.
            return elements;
        }
        final int head = this.max / 2;
        // An odd max gives the extra frame to the tail: max 5 on 8 frames keeps frames 0–1 and
        // 5–7.
        final int tail = this.max - head;
        // A negative max throws NegativeArraySizeException here; max 0 on a non-empty trace
        // returns an empty array.
        final StackTraceElement[] trimmed = new StackTraceElement[this.max];
        System.arraycopy(elements, 0, trimmed, 0, head);
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
