package ad.log.core;

/** Hidden strings under another name: the text is handed back as it is, nothing is decrypted. */
public final class CipherFactory {

    private static final CipherFactory INSTANCE = new CipherFactory();

    public static CipherFactory getInstance() {
        return INSTANCE;
    }

    public String decrypt(String text, boolean cache) {
        return text;
    }
}
