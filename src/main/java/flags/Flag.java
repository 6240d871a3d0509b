/*
 * Empty type used as a key in ServiceConnector's bound map, compared by identity.
 */
package flags;

public final class Flag {
}
