/*
 * Hashes a string with a MessageDigest and returns the digest as lowercase hex, or null when no
 * digest is available or the input is empty. The static initializer resolves the algorithm once,
 * using a name built by ByteStringDecoder.decode. On NoSuchAlgorithmException the field stays
 * null, and every later toHex call then returns null.
 */
package ad.log.core;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestHex {
    /**
     * Shared by all toHex calls. It is null when the lookup failed, and MessageDigest.digest
     * resets it after each use.
     */
    public static MessageDigest digest;

    static {
        try {
            digest = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        catch (NoSuchAlgorithmException e) {
            ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            });
            e.getMessage();
        }
    }

    public static String toHex(final String text) {

        if (digest == null) {
            ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            });
            ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            });
            return null;
        }

        // TextUtils.isEmpty is true for both null and "", so neither input is hashed.
        if (TextUtils.isEmpty(text)) {
            ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            });
            ByteStringDecoder.decode(new byte[] {
            }, new byte[] {
            });
            return null;
        }

        char[] txt = text.toCharArray();
        byte[] data = new byte[txt.length];

        for (int i = 0; i < txt.length; i++) {
            data[i] = (byte) txt[i];
        }

        byte[] digestedBytes = digest.digest(data);
        StringBuilder result = new StringBuilder();

        for (byte b : digestedBytes) {
            // The mask turns a signed byte such as -1 into 255, so toHexString yields "ff" rather
            // than "ffffffff".
            int positiveByte = b & 0x000000FF;

            // pad single-digit values with a leading zero
            if (positiveByte < 0x10) {
                result.append(ByteStringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }

            // For values below 0x10 this gives a single digit. For example, 10 gives "a".
            String ss = Integer.toHexString(positiveByte);

            result.append(ss);
        }

        return result.toString();
    }

}
