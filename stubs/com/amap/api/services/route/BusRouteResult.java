// Stand-in for AMap search's BusRouteResult (com.amap.api:search): named by the listener the app implements; the app asks for drive routes only.
package com.amap.api.services.route;

public class BusRouteResult {
}
