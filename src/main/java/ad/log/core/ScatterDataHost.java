package ad.log.core;

public interface ScatterDataHost extends DataHost {

    ScatterData getScatterData();
}
