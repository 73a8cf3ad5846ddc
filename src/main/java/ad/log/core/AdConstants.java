package ad.log.core;

public class AdConstants {
    public static final Boolean ENABLED = true;
    public static final Integer TYPE_BANNER = 2;
    /**
     * Alias of TYPE_BANNER, so both constants always hold the same value.
     */
    public static final Integer BANNER_TYPE = AdConstants.TYPE_BANNER;

    public static String VALUE_1;
    public static String VALUE_2;
    public static String VALUE_3;
    public static String VALUE_4;
    public static String VALUE_5;

    public static String VALUE_6;
    public static String VALUE_7;
    public static String VALUE_8;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        VALUE_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
