package ad.log.core;

/** Column indices of a received-file row. */
public interface ReceiveFileColumns {
    int getIdIndex();
    int getNameIndex();
    int getPathIndex();
    int getSizeIndex();
    int getTimeIndex();
    int getTypeIndex();
}
