package app.crypto.mac;

import java.security.GeneralSecurityException;

/** Computes a message authentication code. */
public interface Mac {
    byte[] computeMac(byte[] data, byte[] key) throws GeneralSecurityException;
}
