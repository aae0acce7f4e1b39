// Part of the AMap search stand-in (com.amap.api:search answers from the map maker's servers): the small place list the searches answer from (../places.tsv, or the file named by the system property bsm.places) and straight-line distances.
package com.amap.api.services.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String poiId;
        public final String name;
        public final String district;
        public final String address;
        public final LatLonPoint point;

        Place(String[] cells) {
            poiId = cells[0];
            name = cells[1];
            district = cells[2];
            address = cells[3];
            point = new LatLonPoint(Double.parseDouble(cells[4]), Double.parseDouble(cells[5]));
        }

        /** The district without its city, as AMap gives a POI's adName: 上海市浦东新区 → 浦东新区. */
        public String adName() {
            int city = district.indexOf('市');
            return city >= 0 ? district.substring(city + 1) : district;
        }
    }

    private static List<Place> all;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> read = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(System.getProperty("bsm.places", "stubs/com/amap/api/services/places.tsv")), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        read.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("place list", e);
            }
            all = Collections.unmodifiableList(read);
        }
        return all;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The places whose name, district or address holds the keyword (all for an empty one), nearest to centre first when it is given. */
    public static List<Place> find(String keyword, LatLonPoint centre) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (keyword == null || keyword.isEmpty() || place.name.contains(keyword)
                    || place.district.contains(keyword) || place.address.contains(keyword)) {
                found.add(place);
            }
        }
        if (centre != null) {
            found.sort(Comparator.comparingDouble(place -> distance(centre, place.point)));
        }
        return found;
    }
}
