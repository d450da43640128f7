/*
 * Checks the markers that MapsActivity's cluster manager builds from the server's reports. A
 * marker stands either for a cluster, whose items all go into one sorted set, or for one
 * ReportItem, listed with the marker's title. One test checks which reports are clustered and
 * which stand alone, and that clicking a single marker starts LaporanDetailActivity with that
 * report's id. The other feeds ReportsResponseListener a reply directly and checks that a report
 * with empty coordinates gets no marker.
 */
package activity.maps;

import android.content.Intent;

import activity.laporan.LaporanDetailActivity;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;

import helper.sorot.ReportItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void reportsLoadIntoClustersAndAMarkerOpensItsReport() {
        AppRule.signIn("1");
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // the markers come with the camera change posted after the reports load
        AppRule.waitFor(() -> !maps.map.getMarkers().isEmpty());

        // Sorted, so the assertion doesn't depend on marker order.
        TreeSet<String> clustered = new TreeSet<>();
        // Not sorted: the expected text relies on the order getMarkers returns.
        List<String> singles = new ArrayList<>();
        Marker jembatan = null;
        for (Marker marker : maps.map.getMarkers()) {
            // getCluster gives null for a marker that stands for a single item.
            Cluster cluster = maps.clusterManager.getRenderer().getCluster(marker);
            if (cluster != null) {
                for (Object item : cluster.getItems()) clustered.add(((ReportItem) item).getId());
            } else {
                // For a single marker the renderer gives back its ReportItem.
                ReportItem item = (ReportItem) maps.clusterManager.getRenderer().getClusterItem(marker);
                singles.add(item.getId() + " " + marker.getTitle());
                if (item.getId().equals("7")) jembatan = marker;
            }
        }
        // Reports 1, 3 and 5 are grouped into clusters, while 7 and 9 have markers of their own.
        assertEquals("[1, 3, 5]", clustered.toString());
        assertEquals("[7 Jembatan retak di Jatinangor, 9 Pos ronda rusak di Garut]", singles.toString());

        // Clicking report 7's own marker starts its detail screen with id "7".
        maps.map.clickMarker(jembatan);
        Intent open = shadowOf(maps).getNextStartedActivity();
        assertEquals(LaporanDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("id_laporan"));
    }

    @Test
    public void aReportWithoutItsPositionIsLeftOffTheMap() {
        AppRule.signIn("3");
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // Waits until the map shows report 4 and nothing else.
        AppRule.waitFor(() -> shown(maps).equals("[4]"));
        // Report 8 has empty lat and lon, while report 9 has a position.
        new ReportsResponseListener(maps).parseReports("{\"error\":false,\"laporan\":["
                + "{\"id_laporan\":\"8\",\"judul_laporan\":\"Pohon tumbang\",\"lat\":\"\",\"lon\":\"\",\"foto\":\"\"},"
                + "{\"id_laporan\":\"9\",\"judul_laporan\":\"Pos ronda rusak\",\"lat\":\"-7.21\",\"lon\":\"107.9\",\"foto\":\"\"}]}");
        // Report 9 is added and report 8 left off; report 4 is still shown after the reply is
        // parsed.
        AppRule.waitFor(() -> shown(maps).equals("[4, 9]"));
    }

    /** The ids of the reports the map's markers stand for. */
    private static String shown(MapsActivity maps) {
        // Collects the ids of cluster markers and single markers alike, sorted, as one text.
        TreeSet<String> ids = new TreeSet<>();
        for (Marker marker : maps.map.getMarkers()) {
            Cluster cluster = maps.clusterManager.getRenderer().getCluster(marker);
            ReportItem item = (ReportItem) maps.clusterManager.getRenderer().getClusterItem(marker);
            // Both checks run for each marker, and one or the other matches it.
            if (cluster != null) for (Object each : cluster.getItems()) ids.add(((ReportItem) each).getId());
            if (item != null) ids.add(item.getId());
        }
        return ids.toString();
    }
}
