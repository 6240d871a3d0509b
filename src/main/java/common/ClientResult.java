/*
 * Mutable holder of three untyped values, stored as the extras for each started WorkSpec.
 */
package common;

public final class ClientResult {
    public Object original, modified, created;
}
