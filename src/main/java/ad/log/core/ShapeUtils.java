package ad.log.core;

import android.content.Context;

import com.lorvono.permission.manufacturer.ManfacturerBase;

/**
 * Reads the ROM permission manager's flag for starting pages from the background.
 */
public class ShapeUtils {

    /** 0 when allowed, -1 when the ROM does not tell. */
    public static int getProviderFlag(Context context) {
        return ManfacturerBase.queryVendorState(context, "start_bg_activity", "currentstate");
    }
}
