package ad.log.core;

public interface HasLocation {

    public Location getLocation();

}
