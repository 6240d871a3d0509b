/*
 * CompletableFuture of Object with no additions; it inherits all completion and chaining
 * behaviour.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public final class FutureResult extends CompletableFuture<Object> {
}
