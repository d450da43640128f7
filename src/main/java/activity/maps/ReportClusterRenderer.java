package activity.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import helper.sorot.MultiDrawable;
import helper.sorot.ReportItem;

import id.sorotid.www.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Draws a warning icon inside report markers (using IconGenerator).
 * Clusters show up to four warning icons (using MultiDrawable).
 */
class ReportClusterRenderer extends DefaultClusterRenderer {

    final MapsActivity activity;

    private final IconGenerator iconGenerator;
    private final IconGenerator clusterIconGenerator;
    private final ImageView markerImage;
    private final ImageView profileImage;
    private final int imageSize;

    public ReportClusterRenderer(MapsActivity activity) {
        super(activity.getApplicationContext(), activity.map, activity.clusterManager);
        this.activity = activity;

        iconGenerator = new IconGenerator(activity.getApplicationContext());
        clusterIconGenerator = new IconGenerator(activity.getApplicationContext());
        View multiProfile = activity.getLayoutInflater().inflate(R.layout.multi_profile, null);

        clusterIconGenerator.setContentView(multiProfile);

        markerImage = (ImageView) multiProfile.findViewById(R.id.image);

        profileImage = new ImageView(activity.getApplicationContext());
        imageSize = (int) activity.getResources().getDimension(R.dimen.custom_profile_image);
        profileImage.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
        int padding = (int) activity.getResources().getDimension(R.dimen.custom_profile_padding);
        profileImage.setPadding(padding, padding, padding, padding);
        iconGenerator.setContentView(profileImage);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);

        List<Drawable> reportList = new ArrayList<>(4);

        int width = imageSize;
        int height = imageSize;

        for (ReportItem report : (Collection<ReportItem>) cluster.getItems()) {
            // Draw 4 at most.
            if (reportList.size() == 4) {
                break;
            }

            Drawable drawable = activity.getResources().getDrawable(R.drawable.warning);

            drawable.setBounds(0, 0, width, height);
            reportList.add(drawable);
        }

        MultiDrawable multiDrawable = new MultiDrawable(reportList);
        multiDrawable.setBounds(0, 0, width, height);

        markerImage.setImageDrawable(multiDrawable);
        Bitmap icon = clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        renderReport((ReportItem) item, markerOptions);
    }

    protected void renderReport(ReportItem report, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(report, markerOptions);

        profileImage.setImageResource(R.drawable.warning);

        Bitmap icon = iconGenerator.makeIcon();
        markerOptions
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .title(report.getTitle());
    }
}
