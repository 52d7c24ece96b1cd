// Stand-in for the Baidu location SDK's LocationClient: reports Android's last known location (0/0 when there is none).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final long NEWER_WINS_MS = 2 * 60 * 1000;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        started = true;
        Location fix = lastKnownLocation();
        final BDLocation location = fix == null ? new BDLocation(0, 0, 0, null)
                : new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.hasAccuracy() ? fix.getAccuracy() : 0, null);
        // Delivers one fix per start(), posted to the main thread. Unlike the Baidu SDK, scanSpan
        // is ignored, where the SDK keeps locating at that interval. The coordinates are also
        // Android's own, not converted to the option's coorType as the SDK's are.
        mainHandler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private List<String> providers() {
        List<String> p = new ArrayList<>();
        if (option.locationMode != LocationClientOption.LocationMode.Battery_Saving && option.openGps) {
            p.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            p.add(LocationManager.NETWORK_PROVIDER);
            p.add(LocationManager.PASSIVE_PROVIDER);
        }
        return p;
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String provider : providers()) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && isBetter(location, best)) best = location;
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission for this provider, or no such provider
            }
        }
        return best;
    }

    /** A fix much newer wins; otherwise the more accurate one (a fix without accuracy counts as least accurate). */
    private static boolean isBetter(Location candidate, Location best) {
        if (best == null) return true;
        long age = candidate.getTime() - best.getTime();
        if (age > NEWER_WINS_MS) return true;
        if (age < -NEWER_WINS_MS) return false;
        float candidateAccuracy = candidate.hasAccuracy() ? candidate.getAccuracy() : Float.MAX_VALUE;
        float bestAccuracy = best.hasAccuracy() ? best.getAccuracy() : Float.MAX_VALUE;
        return candidateAccuracy < bestAccuracy || (candidateAccuracy == bestAccuracy && age > 0);
    }
}
