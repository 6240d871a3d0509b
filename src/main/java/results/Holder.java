/*
 * Token with an int kind: kind 1 nests one Holder of kind 0, and every other kind nests none, so
 * nesting stops after one level.
 */
package results;

public final class Holder {
    public final int kind;
    public final Object inner;

    public Holder(final int kind) {
        this.kind = kind;
        // Kind 1 holds a new Holder, which Races hands to its Promise.
        this.inner = kind == 1 ? new Holder(0) : null;
    }
}
