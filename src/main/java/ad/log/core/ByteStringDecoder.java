package ad.log.core;

/** Hidden strings under another name: see {@link StringDecoder}. */
public final class ByteStringDecoder {

    private ByteStringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
