/*
 * Shows one of two documents in a WebView, chosen by the int extra "type": 1, which is also used
 * when the extra is missing, and 2 each load a fixed page, and any other value leaves the view
 * empty. The WebView is destroyed in onDestroy before the superclass runs, and the toolbar home
 * button closes the screen.
 */
package mobi.obreto.gsp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.AnalyticsActivity;

import java.util.Locale;

import mobi.obreto.gsp.R;

public class UserDirectionsActivity extends AnalyticsActivity {
    private WebView webView;
    private int type;

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_directions);
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        webView = (WebView)findViewById(R.id.user_terms);
        if(type == 1){
            webView.loadUrl("http://www.app-docs.example/doc2/userservice_agreement.html");
        }else if(type == 2){
            webView.loadUrl("http://www.app-docs.example/doc2/privacy_agreement.html");
        }
    }

    /**
     * Reads the first locale in the user's list on N and above, or the default locale otherwise;
     * returns true for any locale whose language code is zh, whatever its region.
     */
    public static boolean isChineseLanguage() {
        Locale defaultLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = LocaleList.getDefault().get(0);
        } else {
            defaultLocale = Locale.getDefault();
        }

        if (defaultLocale.getLanguage().equals("zh")) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
