// Stand-in for AMap search's DrivePath: one driving route as a list of steps, with its total length and time.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;

    public DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        float sum = 0;
        for (DriveStep s : steps) sum += s.getDistance();
        return sum;
    }

    /** Seconds. */
    public long getDuration() {
        float sum = 0;
        for (DriveStep s : steps) sum += s.getDuration();
        return Math.round(sum);
    }
}
