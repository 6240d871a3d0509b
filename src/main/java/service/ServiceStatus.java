/*
 * Immutable status holding one int code; StatusCodes defines a shared instance of it.
 */
package service;

public final class ServiceStatus {
    public final int code;

    public ServiceStatus(final int code) {
        this.code = code;
    }
}
