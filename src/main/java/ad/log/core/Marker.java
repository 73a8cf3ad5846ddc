package ad.log.core;

public interface Marker {}
