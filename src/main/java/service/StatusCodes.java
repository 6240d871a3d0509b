/*
 * One shared INTERNAL_ERROR status, so callers can compare statuses against it by identity.
 */
package service;

public final class StatusCodes {
    public static final ServiceStatus INTERNAL_ERROR = new ServiceStatus(8);
}
