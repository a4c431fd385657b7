/*
 * Carries the reason text of a failed load; toString prefixes it with "LoadFailure: ".
 */
package app.crypto.mac;

/** Why a load failed. */
public final class LoadFailure {
    public final String reason;

    public LoadFailure(final String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "LoadFailure: " + reason;
    }
}
