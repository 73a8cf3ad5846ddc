/*
 * A contract for objects that can report an Android Location.
 */
package ad.log.core;

import android.location.Location;

public interface HasLocation {

    public Location getLocation();

}
