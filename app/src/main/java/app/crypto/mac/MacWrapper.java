package app.crypto.mac;

import app.sdk.core.internal.common.util.Utils;
import java.security.GeneralSecurityException;

/** Wrapper for {@link Mac} primitives. */
public final class MacWrapper implements Mac {
    public final PrimitiveProvider<Mac> primitives;

    public MacWrapper(final PrimitiveProvider<Mac> primitives) {
        this.primitives = primitives;
    }

    /** Computes the MAC with the primary primitive and prepends the primary entry's identifier. */
    @Override
    public final byte[] computeMac(byte[] data, byte[] key) throws GeneralSecurityException {
        // Output is the primary entry's identifier followed by its MAC tag; this method uses no
        // other entries in the provider.
        return Utils.concat(primitives.primary.getIdentifier(), primitives.primary.primitive.computeMac(data, key));
    }

}
