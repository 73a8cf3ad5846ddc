/*
 * Holds one step of a path found by LoopJSONSearcher: the class name examined, the field it came
 * from and how it was reached, using the FROM_* values; toString formats it for path logging.
 */
package io.current.organism.relect;

import ad.log.core.StringDecoder;

public class PathRecord {

    public String fieldClass; //类型
    public String fieldName;
    public int from;//0 start //1 from parent //2 from field

    public PathRecord(String fieldClass, String fieldName, int from) {
        this.from = from;
        this.fieldName = fieldName;
        this.fieldClass = fieldClass;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldName +
                "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldClass +
                "'}";
    }
}
