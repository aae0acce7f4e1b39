// Stand-in for AMap's MapView (com.amap.api:3dmap; the served view renders with native code): a plain view that draws no map and keeps its AMap (markers, lines, camera, listeners).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A finger on the view goes to the map's touch listeners; the lifecycle calls start and stop the location. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
        map.setResumed(true);
    }

    public final void onPause() {
        map.setResumed(false);
    }

    public final void onDestroy() {
        map.setResumed(false);
        map.clear();
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.touched(event);
        return super.dispatchTouchEvent(event);
    }
}
