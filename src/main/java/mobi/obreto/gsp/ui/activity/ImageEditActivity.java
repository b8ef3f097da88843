/*
 * Shows a CropFragment in the fragment container and gives it the Bundle from the launching
 * intent's "extra" extra as its arguments.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.fragment.CropFragment;

public class ImageEditActivity extends BaseAppCompatActivity {

    private Bundle bundle;
    private CropFragment cropFragment;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.fragment_activity);
        // Must run before setArguments, which reads bundle; without the extra the fragment gets
        // null arguments.
        setData();
        cropFragment = CropFragment.newInstance();
        cropFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, cropFragment)
                .show(cropFragment).commitAllowingStateLoss();
    }

    private void setData() {
        Intent intent = getIntent();
        bundle = intent.getBundleExtra("extra");
    }

}
