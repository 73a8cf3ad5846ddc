// Stand-in for an iQIYI SSP SDK internal: the drag gesture of its half-screen landing page.
package com.mcto.sspsdk.a.e;

public class b {
    /** Told of a drag (by dx, dy) and of its end. */
    public interface LIIiIIlILiIIilIIiLlILIliLIilLiLIIili {
        void a(float dx, float dy);

        void a();
    }
}
