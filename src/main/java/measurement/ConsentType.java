/*
 * Consent kinds; StorageHelper.Consent keeps the granted ones in an EnumSet.
 */
package measurement;

public enum ConsentType {
    ANALYTICS_STORAGE
}
