/*
 * A country picker with a shortcut for the device's detected location. A loader fills countries
 * with the full objects and mList with their names. Tapping a name, or the country button, opens
 * CityActivity for a result, and its "location" is returned as this screen's own result. Meanwhile
 * getLocation posts message 78 with a delayed location string, or 79 on failure. handleMessage
 * turns 78 into a country name and "Name-city" text through refreshLocation. Tapping that text
 * returns it directly unless it is empty or the failure text.
 */
package mobi.obreto.gsp.ui.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;

import java.util.ArrayList;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Country;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.ui.adapter.SimpleAdapter;
import mobi.obreto.gsp.ui.widget.SideBar;

public class CountryActivity extends BaseAppCompatActivity implements LoaderManager.LoaderCallbacks<ArrayList<Country>>, View.OnClickListener {
    private SideBar indexBar;
    private ListView listView;
    private TextView list_position_tx;
    private Toolbar toolbar;
    private TextView country_bt;
    private TextView location_tv;

    private ArrayList<String> mList;
    private SimpleAdapter adapter;
    /**
     * Sent with startActivityForResult in selectCity and matched in onActivityResult.
     */
    private final int REQUEST_CODE_CITY = 1;
    /**
     * Holds the full Country objects so refreshLocation can match country codes; mList holds only
     * the names.
     */
    private final ArrayList<Country> countries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        initView();
        initData();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            // Carries the location string from getLocation's success callback.
            case 78: {
                String location = (String) msg.obj;
                refreshLocation(location);
                break;
            }
            // The failure text written here is checked again in onClick, so tapping it returns
            // nothing.
            case 79: {
                location_tv.setText("Location failed");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled city pick leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CITY: {
                // The "country-city" string from CityActivity goes back to this screen's caller,
                // closing both screens in turn.
                String location = data.getStringExtra("location");
                data.putExtra("location", location);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            }
        }
    }

    private void initView() {
        location_tv = findViewById(R.id.location_tv);
        country_bt = findViewById(R.id.country_bt);
        listView = findViewById(R.id.country_lv);
        indexBar = findViewById(R.id.sideBar);
        list_position_tx = findViewById(R.id.list_position_tx);
        indexBar.setFilter(true);
        indexBar.setDialogView(list_position_tx);
        indexBar.setListView(listView);
        country_bt.setOnClickListener(this);
        location_tv.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void initData() {
        getLoaderManager().initLoader(0, null, this);
        mList = new ArrayList<>();
        adapter = new SimpleAdapter(this, mList, R.layout.row_simple);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String country = (String) parent.getAdapter().getItem(position);
                selectCity(country);
            }
        });
        DaggerApplication.getAppComponent().getAccountLogic()
                .getLocation(new ProxyLogicCallBack<String>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(String data) {
                Message msg = new Message();
                msg.what = 78;
                msg.obj = data;
                getHandler().sendMessageDelayed(msg, 1000);
            }

            @Override
            protected void onProxyError(Object error) {
                getHandler().sendEmptyMessage(79);
            }
        });
    }

    private void refreshLocation(String data) {
        // Expects "CODE-city", e.g. "FR-Lyon". Part [0] is compared to Country.alpha and part [1]
        // is the city, so a match named "France" shows "France-Lyon". If the loader has not filled
        // countries yet, nothing matches and both texts stay unchanged.
        String[] location = data.split("-");
        if (countries == null) {
            return;
        }
        for (Country country : countries) {
            if (country.alpha.equals(location[0])) {
                country_bt.setText(country.name);
                String format = String.format("%s-%s", country.name, location[1]);
                location_tv.setText(format);
            }
        }
    }

    @Override
    public Loader<ArrayList<Country>> onCreateLoader(int id, Bundle args) {
        return SystemUtils.getCountryLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Country>> loader, ArrayList<Country> data) {
        // Names are added in the loader's order, with no sorting here.
        countries.addAll(data);
        for (Country country : data) {
            mList.add(country.name);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Country>> loader) {

    }

    private void selectCity(String country) {
        Intent intent = new Intent(this, CityActivity.class);
        intent.putExtra("country", country);
        startActivityForResult(intent, REQUEST_CODE_CITY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_bt: {
                // Uses whatever the button shows as the country name, normally set by
                // refreshLocation.
                String country = country_bt.getText().toString();
                selectCity(country);
                break;
            }
            case R.id.location_tv: {
                Intent intent = new Intent();
                String location = location_tv.getText().toString();
                // Only a resolved location is returned; an empty text or the failure text makes
                // the tap do nothing.
                if (!TextUtils.isEmpty(location) && !"Location failed".equals(location)) {
                    intent.putExtra("location", location);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
