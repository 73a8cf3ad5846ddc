package ad.log.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/** The outline between two keyframe shapes, vertex by vertex. */
public class PathValueProvider extends ValueProvider<PointValue, Path> {
    public PathValueProvider(List<ValueItem<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Path valueAt(ValueItem<PointValue> item, float t) {
        Path path = new Path();
        List<PointF> from = item.startValue.vertices;
        List<PointF> to = item.endValue.vertices;
        int n = Math.min(from.size(), to.size());
        for (int i = 0; i < n; i++) {
            float x = from.get(i).x + (to.get(i).x - from.get(i).x) * t;
            float y = from.get(i).y + (to.get(i).y - from.get(i).y) * t;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (item.startValue.closed) {
            path.close();
        }
        return path;
    }
}
