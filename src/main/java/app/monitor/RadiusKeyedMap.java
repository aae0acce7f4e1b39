/*
 * Makes a keyed map find geographic keys by proximity rather than by equality. containsEntry,
 * getEntry and removeEntry each scan the keys in insertion order and take the first whose name
 * equals the query's name and whose stored GeoPoint finds the query point within the query's
 * radius. A query key whose value is null falls back to BaseKeyedMap's handling. applyConfig lets
 * the base class apply the query first, then keeps its distance in maxDistance.
 */
package app.monitor;

import com.amap.api.services.core.LatLonPoint;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class RadiusKeyedMap extends BaseKeyedMap
{
    public static final class GeoPoint
    {
        public LatLonPoint localPoint;
        public double radius;
        
        public GeoPoint(double latitude, double longitude, double radius) {
            this.localPoint = null;
            this.radius = 0.0;
            this.localPoint = new LatLonPoint(latitude, longitude);
            this.radius = radius;
        }
        
        // Two points match when they are the same or lie within the other point's radius
        public final boolean isWithinRadius(Object geoPoint) {
            boolean b = true;
            if (this == geoPoint) {
                b = true;
            }
            else {
                b = false;
                // The classes must be identical, so a query value that is not a GeoPoint never
                // matches.
                if (geoPoint != null && this.getClass() == geoPoint.getClass()) {
                    final GeoPoint geoPoint2 = (GeoPoint)geoPoint;
                    if (this.localPoint == geoPoint2.localPoint) {
                        b = true;
                    }
                    else {
                        b = false;
                        // The radius used is the argument's, not this point's: a stored point 80
                        // from a query with radius 100 matches, one 120 away does not, and exactly
                        // 100 matches because the test is inclusive. A null local point matches
                        // only through the reference check above.
                        if (this.localPoint != null && GeoDistance.calculateDistance(this.localPoint, geoPoint2.localPoint) <= geoPoint2.radius) {
                            b = true;
                        }
                    }
                }
            }
            return b;
        }
    }
    
    public double maxDistance;
    
    public RadiusKeyedMap(final String... array) {
        super(array);
        this.maxDistance = 0.0;
    }
    
    @Override
    public final void applyConfig(final GeoKey.GeoQuery geoQuery) {
        super.applyConfig(geoQuery);
        this.maxDistance = geoQuery.distance;
    }
    
    @Override
    public final boolean containsEntry(final LinkedHashMap<GeoKey.GeoEntryKey, Object> map, final GeoKey.GeoEntryKey geoEntryKey) {
        boolean containsKey;
        if (map != null) {
            // A key with no value has no point to measure, so the base class's own lookup decides.
            if (geoEntryKey.value == null) {
                containsKey = super.containsEntry(map, geoEntryKey);
            }
            else {
                // When several stored points cover the query, the one inserted earliest wins;
                // stored keys with a null name or a non-GeoPoint value are skipped.
                for (final GeoKey.GeoEntryKey geoEntryKey2 : map.keySet()) {
                    if (geoEntryKey2 != null) {
                        final String name = geoEntryKey2.name;
                        if (name != null && name.equals(geoEntryKey.name) && geoEntryKey2.value instanceof GeoPoint && ((GeoPoint)geoEntryKey2.value).isWithinRadius(geoEntryKey.value)) {
                            return true;
                        }
                    }
                }
                containsKey = false;
            }
        }
        else {
            containsKey = false;
        }
        return containsKey;
    }
    
    @Override
    public final Object getEntry(final LinkedHashMap<GeoKey.GeoEntryKey, Object> map, final GeoKey.GeoEntryKey geoEntryKey) {
        Object get = null;
        if (map != null) {
            if (geoEntryKey.value == null) {
                get = super.getEntry(map, geoEntryKey);
            }
            else {
                for (final GeoKey.GeoEntryKey geoEntryKey2 : map.keySet()) {
                    if (geoEntryKey2 != null) {
                        final String name = geoEntryKey2.name;
                        if (name != null && name.equals(geoEntryKey.name) && geoEntryKey2.value instanceof GeoPoint && ((GeoPoint)geoEntryKey2.value).isWithinRadius(geoEntryKey.value)) {
                            return map.get(geoEntryKey2);
                        }
                    }
                }
            }
        }
        return get;
    }
    
    @Override
    public final Object removeEntry(final LinkedHashMap<GeoKey.GeoEntryKey, Object> map, final GeoKey.GeoEntryKey geoEntryKey) {
        Object o = null;
        // Unlike the other two lookups, a null query key is accepted here and simply yields null.
        if (map != null && geoEntryKey != null) {
            if (geoEntryKey.value == null) {
                o = super.removeEntry(map, geoEntryKey);
            }
            else {
                GeoKey.GeoEntryKey geoEntryKey2 = null;
                final Iterator<GeoKey.GeoEntryKey> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    final GeoKey.GeoEntryKey next = iterator.next();
                    if (next != null) {
                        final String name = next.name;
                        if (name != null && name.equals(geoEntryKey.name) && next.value instanceof GeoPoint && ((GeoPoint)next.value).isWithinRadius(geoEntryKey.value)) {
                            geoEntryKey2 = next;
                            break;
                        }
                    }
                }
                // The stored key object found in the scan is removed, not the query key, so
                // map.remove locates it by its own equality; if nothing was in range, null is
                // returned.
                if (geoEntryKey2 != null) {
                    o = map.remove(geoEntryKey2);
                }
            }
        }
        return o;
    }
}
