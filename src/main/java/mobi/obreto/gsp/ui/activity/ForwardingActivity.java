/*
 * Hosts a ContactListFragment for forwarding when the launching intent's "action" extra is
 * FORWARD_COLLECT. It passes along the forward bundle with hasHeader set to false. Any other
 * action, including the default FORWARD_UNKNOWN, leaves the container empty.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dallenor.app.ui.fragment.ContactListFragment;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;

public class ForwardingActivity extends BaseAppCompatActivity {

    private ContactListFragment contactListFragment;
    private Bundle forwardBundle = null;
    private int action;

    public static final int FORWARD_UNKNOWN = -1;
    public static final int FORWARD_COLLECT = 0;
    public static final int FORWARD_CONTACT = 1;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.fragment_activity);
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        forwardBundle = intent.getBundleExtra("forwardBundle");
        action = intent.getIntExtra("action", FORWARD_UNKNOWN);
        // hasHeader is set on the bundle before it becomes the fragment's arguments, so the
        // fragment sees it when created.
        if (forwardBundle != null
                && action == FORWARD_COLLECT) {
            forwardBundle.putBoolean("hasHeader", false);
        }
        if (action == FORWARD_COLLECT) {
            contactListFragment = new ContactListFragment();
            if (forwardBundle != null)
                contactListFragment.setArguments(forwardBundle);
            // commitAllowingStateLoss lets the commit go ahead even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, contactListFragment)
                    .show(contactListFragment).commitAllowingStateLoss();
        }
    }


}
