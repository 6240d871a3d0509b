/*
 * Holds the consent state and a consent-linked string store. Consent starts with nothing granted,
 * so isGranted is false until a caller adds a type to granted.
 */
package measurement;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class StorageHelper {
    private final Consent consent = new Consent();
    public final AtomicReference<String> consentStore = new AtomicReference<>();

    public final Consent getConsent() {
        return this.consent;
    }

    public static final class Consent {
        public final Set<ConsentType> granted = EnumSet.noneOf(ConsentType.class);

        public final boolean isGranted(final ConsentType type) {
            return this.granted.contains(type);
        }
    }
}
