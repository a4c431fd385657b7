package app.crypto.mac;

/** Holds the primary primitive that wrappers such as MacWrapper use, with its identifier. */
public final class PrimitiveProvider<P> {
    public final Entry<P> primary;

    public PrimitiveProvider(final Entry<P> primary) {
        this.primary = primary;
    }

    /** A primitive and the identifier that prefixes its output. */
    public static final class Entry<P> {
        public final P primitive;
        private final byte[] identifier;

        public Entry(final P primitive, final byte[] identifier) {
            this.primitive = primitive;
            this.identifier = identifier;
        }

        public byte[] getIdentifier() {
            return identifier;
        }
    }
}
