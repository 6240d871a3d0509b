/*
 * Empty type stored as a value in ServiceConnector's bound map.
 */
package service;

public final class ServiceRequest {
}
