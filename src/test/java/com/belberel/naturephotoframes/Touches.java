/*
 * Builds finger MotionEvents for tests: each coordinate pair becomes one pointer whose id is its
 * own index, and all pointers share the given action and event time.
 */
package com.belberel.naturephotoframes;

import android.view.MotionEvent;

/**
 * Builds touch events for the tests: pointer i is at (xy[2i], xy[2i + 1]).
 */
final class Touches {
    private Touches() {
    }

    static MotionEvent event(int action, long time, float... xy) {
        // Integer division drops an odd trailing value, so five floats give two pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The down time is 0, the meta state, button state, device, edge flags, source and flags
        // are all 0, and both precisions are 1.
        return MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
