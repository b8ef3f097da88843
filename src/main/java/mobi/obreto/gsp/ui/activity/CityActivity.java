/*
 * Lists the cities of the country named by the "country" extra and returns the picked one as
 * "country-city". A loader supplies every country. onLoadFinished finds the one whose name
 * matches, sorts its cities and adds them to mList, which backs the adapter. The SideBar is wired
 * to the list and a popup text view for index jumps. A tap sets RESULT_OK with the "location"
 * extra and finishes, and CountryActivity passes that result on to its own caller.
 */
package mobi.obreto.gsp.ui.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Country;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.ui.adapter.SimpleAdapter;
import mobi.obreto.gsp.ui.widget.SideBar;

public class CityActivity extends BaseAppCompatActivity implements
        LoaderManager.LoaderCallbacks<ArrayList<Country>> {
    private SideBar indexBar;
    private ListView listView;
    private TextView list_position_tx;

    /**
     * The adapter's own list: it starts empty and onLoadFinished adds the sorted city names to it.
     */
    private ArrayList<String> mList;
    private SimpleAdapter adapter;
    /**
     * The country name from the intent; it is used both to find the cities and as the prefix of
     * the result.
     */
    private String mCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        initView();
        initData();
    }

    private void initView() {
        listView = findViewById(R.id.city_lv);
        indexBar = findViewById(R.id.sideBar);
        list_position_tx = findViewById(R.id.list_position_tx);
        indexBar.setFilter(true);
        indexBar.setDialogView(list_position_tx);
        indexBar.setListView(listView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void initData() {
        mCountry = getIntent().getStringExtra("country");
        getLoaderManager().initLoader(0, null, this);
        mList = new ArrayList<>();
        adapter = new SimpleAdapter(this, mList, R.layout.row_city);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String location = (String) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                // For example, country "France" and row "Lyon" give "France-Lyon".
                intent.putExtra("location", mCountry + "-" + location);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public Loader<ArrayList<Country>> onCreateLoader(int id, Bundle args) {
        return SystemUtils.getCountryLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Country>> loader, ArrayList<Country> data) {
        boolean find = false;
        for (Country country : data) {
            // The match is an exact, case-sensitive name comparison, and break keeps only the
            // first match. Collections.sort reorders the loader's own city list in place, in
            // natural String order.
            if (country.name.equals(mCountry)) {
                find = true;
                Collections.sort(country.cities);
                mList.addAll(country.cities);
                break;
            }
        }
        // The adapter is notified even when nothing matched, so an unknown country shows an empty
        // list.
        adapter.notifyDataSetChanged();
        if (!find) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mCountry);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Country>> loader) {

    }
}
