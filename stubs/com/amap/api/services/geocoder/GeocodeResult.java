// Stand-in for AMap search's GeocodeResult (com.amap.api:search): named by the listener the app implements; the app asks for no forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
