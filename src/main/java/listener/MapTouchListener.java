package listener;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.valralix.mine.ui.activity.AddressActivity;

/**
 * A finger on the map of the address picker: the map is moved by hand again, so the next camera
 * stop lists the places around the new centre.
 */
public final class MapTouchListener implements AMap.OnMapTouchListener {
    public final AddressActivity activity;

    public MapTouchListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        activity.autoCenterMap = true;
    }
}
