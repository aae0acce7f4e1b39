// Stand-in for AMap's map controller (com.amap.api:3dmap): keeps the markers, lines, camera, style and listeners the app sets, moves the camera and calls the listeners back; my location comes from MyLocation.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * With my location on and the view resumed, one fix is posted to the main thread and then one
 * every interval of the style (one only for type 1, LOCATION_TYPE_LOCATE).
 */
public final class AMap {
    /**
     * Keeps markers, lines and listeners in plain lists and draws none of them, unlike AMap; each
     * fix passed to the my-location listener comes from MyLocation, run by a main-thread handler
     * that restartLocation resets on every switch of my location or of the lifecycle.
     */
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMapTouchListener> touchListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private boolean myLocationEnabled;
    private boolean resumed = true;

    AMap(MapView view) {
        this.view = view;
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /** Applies the update and tells the camera listeners, as a finished move. */
    public final void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        for (OnCameraChangeListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraChange(camera);
            listener.onCameraChangeFinish(camera);
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map, in the order they were added. */
    public final List<Marker> getMapScreenMarkers() {
        // Returns every marker added since the last clear, on screen or not, whereas AMap gives
        // only the markers within the visible screen.
        return new ArrayList<>(markers);
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        restartLocation();
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public final void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public final void addOnMapTouchListener(OnMapTouchListener listener) {
        touchListeners.add(listener);
    }

    void touched(MotionEvent event) {
        for (OnMapTouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onTouch(event);
        }
    }

    /**
     * Called by MapView's onResume, onPause and onDestroy; AMap's public API has no such method,
     * and here pausing stops the location posts.
     */
    void setResumed(boolean resumed) {
        this.resumed = resumed;
        restartLocation();
    }

    private void restartLocation() {
        handler.removeCallbacks(locate);
        if (myLocationEnabled && resumed) {
            handler.post(locate);
        }
    }

    private void locate() {
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(MyLocation.fix(view.getContext()));
        }
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_LOCATE) {
            handler.postDelayed(locate, myLocationStyle.getInterval());
        }
    }
}
