/*
 * Empty type used as a key in ServiceConnector's connected map.
 */
package service;

public final class ServiceCallback {
}
