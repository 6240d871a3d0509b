/*
 * Immutable pair of a failed ConnectionResult and the client id it belongs to; -1 marks an error
 * restored without an id.
 */
package lifecycle;

import connection.ConnectionResult;

public final class ResolvingClient {
    public final ConnectionResult result;
    public final int clientId;

    public ResolvingClient(final ConnectionResult result, final int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
