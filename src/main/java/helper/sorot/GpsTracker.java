package helper.sorot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsTracker {
    private final Context context;
    private final LocationManager locationManager;
    private Location location;
    private boolean canGetLocation = false;

    public GpsTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    canGetLocation = true;
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(provider);
                    }
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("Pengaturan GPS")
                .setMessage("GPS tidak aktif. Buka pengaturan lokasi?")
                .setPositiveButton("Pengaturan", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Batal", null)
                .show();
    }
}
