// Stand-in for AMap search's RouteSearch (com.amap.api:search): a drive route over the stand-in's place list (core/Places): the shortest chain of straight hops of at most 8 km between places from start to end (a direct line when none joins them), at 30 km/h.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Callbacks;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final double MAX_HOP = 8000;
    private static final double METRES_PER_SECOND = 30000 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * Waypoints, avoid areas and the avoid road are dropped, and mode is kept but never
         * affects the route; the library honours all of them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Plans on the calling thread and always reports success with one path; the library plans
     * roads online in the background and may report errors.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DrivePath path = drive(query.getFromAndTo().getFrom(), query.getFromAndTo().getTo());
        DriveRouteResult result = new DriveRouteResult(query, Collections.singletonList(path));
        Callbacks.post(() -> listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** Dijkstra over start, the places and end, joined where a straight hop is at most MAX_HOP. */
    private static DrivePath drive(LatLonPoint start, LatLonPoint end) {
        List<LatLonPoint> nodes = new ArrayList<>();
        nodes.add(start);
        for (Places.Place place : Places.all()) {
            nodes.add(place.point);
        }
        nodes.add(end);
        int n = nodes.size();
        double[] cost = new double[n];
        int[] previous = new int[n];
        boolean[] done = new boolean[n];
        Arrays.fill(cost, Double.POSITIVE_INFINITY);
        Arrays.fill(previous, -1);
        cost[0] = 0;
        for (int round = 0; round < n; round++) {
            int next = -1;
            for (int i = 0; i < n; i++) {
                if (!done[i] && cost[i] < Double.POSITIVE_INFINITY && (next < 0 || cost[i] < cost[next])) {
                    next = i;
                }
            }
            if (next < 0) {
                break;
            }
            done[next] = true;
            for (int i = 0; i < n; i++) {
                double hop = Places.distance(nodes.get(next), nodes.get(i));
                if (!done[i] && hop <= MAX_HOP && cost[next] + hop < cost[i]) {
                    cost[i] = cost[next] + hop;
                    previous[i] = next;
                }
            }
        }
        List<Integer> chain = new ArrayList<>();
        if (previous[n - 1] < 0) {
            chain.add(0);
            chain.add(n - 1);
        } else {
            for (int i = n - 1; i >= 0; i = previous[i]) {
                chain.add(0, i);
            }
        }
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < chain.size(); i++) {
            LatLonPoint a = nodes.get(chain.get(i - 1));
            LatLonPoint b = nodes.get(chain.get(i));
            float hop = (float) Places.distance(a, b);
            steps.add(new DriveStep(Arrays.asList(a, b), hop));
            total += hop;
        }
        return new DrivePath(steps, total, Math.round(total / METRES_PER_SECOND));
    }
}
