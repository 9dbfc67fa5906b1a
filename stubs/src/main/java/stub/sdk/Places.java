// Stand-in helper for the map SDKs' geocoding and POI services: the small table of places in
// places.txt beside this class (name|province|city|district|adcode|lat|lng) that their stand-ins answer from.
package stub.sdk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static List<Places> all;
    public final String name, province, city, district, adcode;
    public final double lat, lng;

    private Places(String[] f) {
        name = f[0];
        province = f[1];
        city = f[2];
        district = f[3];
        adcode = f[4];
        lat = Double.parseDouble(f[5]);
        lng = Double.parseDouble(f[6]);
    }

    public static synchronized List<Places> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("places.txt"), "UTF-8"))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) all.add(new Places(line.split("\\|")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.txt", e);
            }
        }
        return all;
    }

    /** Metres from this place to the point. */
    public double distanceTo(double lat, double lng) {
        double dLat = Math.toRadians(lat - this.lat), dLng = Math.toRadians(lng - this.lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(this.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }

    /** The nearest place within 30 km, or null. */
    public static Places nearest(double lat, double lng) {
        Places best = null;
        for (Places p : all()) {
            if (p.distanceTo(lat, lng) <= 30000 && (best == null || p.distanceTo(lat, lng) < best.distanceTo(lat, lng))) best = p;
        }
        return best;
    }

    /** Places in the city (any city when empty) that the text names: by name, by address, or by its district and city. */
    public static List<Places> find(String city, String text) {
        List<Places> found = new ArrayList<>();
        for (Places p : all()) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city);
            if (inCity && text != null && !text.isEmpty() && (p.name.contains(text) || text.contains(p.name)
                    || (p.address() + p.name).contains(text) || text.contains(p.district) && text.contains(p.city.substring(0, 2)))) {
                found.add(p);
            }
        }
        return found;
    }

    /** Province, city and district, e.g. 山东省济南市历下区 (北京市东城区 for a municipality). */
    public String address() {
        return (province.equals(city) ? "" : province) + city + district;
    }

    /** The city's adcode, e.g. 370100 for 370102. */
    public String cityCode() {
        return adcode.substring(0, 4) + "00";
    }
}
