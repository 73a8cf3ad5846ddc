package ad.log.core;

import android.graphics.PointF;

import java.util.List;

/** The vertices of a shape outline. */
public class PointValue {
    public final List<PointF> vertices;
    public final boolean closed;

    public PointValue(List<PointF> vertices, boolean closed) {
        this.vertices = vertices;
        this.closed = closed;
    }
}
