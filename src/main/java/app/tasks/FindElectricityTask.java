/*
 * Around-closure body for a station search. It unpacks page, start time, two optional map points
 * and a loading flag, builds a query map and posts it to FindElectricityVM.queryParams for its
 * observers. Page size is fixed at 10. The showLoading flag travels inside the same map as the
 * query fields.
 */
package app.tasks;

import android.text.TextUtils;

import dateformat.DateFormatCache;

import com.amap.api.services.core.LatLonPoint;
import com.valralix.home.ui.viewmodel.FindElectricityVM;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindElectricityTask extends AroundClosure {

    public FindElectricityTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        FindElectricityVM proxy = (FindElectricityVM) state[0];
        int page = Conversions.intValue(state[1]);
        String startTime = (String) state[2];
        LatLonPoint start = (LatLonPoint) state[3];
        LatLonPoint end = (LatLonPoint) state[4];
        // A null flag means false. Any non-Boolean value throws ClassCastException instead of
        // being coerced.
        boolean showLoading = false;
        Object tmp = state[5];
        if (tmp != null) {
            if (tmp instanceof Boolean) showLoading = (boolean) tmp;
            else throw new ClassCastException(tmp.getClass().getName() + " can not be converted to boolean");
        }
        JoinPoint call = (JoinPoint) state[6];

        JoinPoint.StaticPart joinPoint = FindElectricityVM.getAroundStationStaticPart;

        HashMap<String, Object> params = new HashMap<>();

        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("showLoading", showLoading);
        // Each point adds its longitude and latitude only when present, so a query can carry
        // neither, one or both coordinate pairs.
        if (start != null) {
            params.put("startLng", start.getLongitude());
            params.put("startLat", start.getLatitude());
        }
        if (end != null) {
            params.put("endLng", end.getLongitude());
            params.put("endLat", end.getLatitude());
        }
        // Non-empty text is parsed with the pattern yyyy-MM-dd HH:mm, and whatever
        // DateFormatCache.parse returns is sent. A null or empty value falls back to the current
        // epoch time in milliseconds, so startTime is always present.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", DateFormatCache.parse(startTime, "yyyy-MM-dd HH:mm"));
        } else {
            params.put("startTime", System.currentTimeMillis());
        }
        proxy.queryParams.postValue(params);
        return null;
    }
}
