package ad.log.core;

/** Told when a row of the process list was stopped and removed. */
public interface ProcessItemClickListener {

    void onProcessRemoved();
}
