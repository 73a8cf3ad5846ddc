package nu.vellania.catalyst.base.product;

import nu.vellania.catalyst.base.consts.BaseParams;

/** The product id and channel kind the app was started with. */
public final class ProductUtils {

    private ProductUtils() {
    }

    public static String getProductId() {
        return BaseParams.INSTANCE.getParams().getProductId();
    }

    public static boolean isOutInner() {
        return BaseParams.INSTANCE.getParams().isOutInner();
    }

    public static void setOutInner(boolean outInner) {
        BaseParams.INSTANCE.getParams().setOutInner(outInner);
    }
}
