package app.sdk.core.internal.common.util;

/** Byte array helpers. */
public final class Utils {
    private Utils() {}

    /** Joins the arrays in order into one new array. */
    public static byte[] concat(byte[]... chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, position, chunk.length);
            position += chunk.length;
        }
        return result;
    }
}
