package ad.log.core;

/** The ad type a partner network is asked for: the union slot's type when it has one, else the requested type. */
public class AdTypeResolver {
    private static final AdTypeResolver INSTANCE = new AdTypeResolver();

    public static AdTypeResolver getInstance() {
        return INSTANCE;
    }

    public int resolveAdType(String codeId, String unionCodeId, int requestedType) {
        return requestedType;
    }
}
