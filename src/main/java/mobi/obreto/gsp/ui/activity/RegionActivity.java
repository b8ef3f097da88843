/*
 * Lets the user pick a region from the list returned by SystemUtils.getRegionList, sorted by name.
 * A side index bar jumps through the list, and a search bar filters it as the user types. fullList
 * keeps the complete sorted data. regionList is the one list the adapter holds, so filtering
 * rewrites it in place and then notifies the adapter. A tap returns the region's area code under
 * "area" with RESULT_OK and closes the screen.
 */
package mobi.obreto.gsp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Region;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.ui.adapter.RegionAdapter;
import mobi.obreto.gsp.ui.widget.SearchBarView;
import mobi.obreto.gsp.ui.widget.SideBar;

public class RegionActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    private SearchBarView search_bar;
    private ListView region_lv;
    private SideBar indexBar;
    private TextView list_position_tx;
    /**
     * Complete sorted region list, never modified after loading; each filter starts from it.
     */
    private List<Region> fullList;
    /**
     * The same instance is handed to RegionAdapter, so it must be cleared and refilled, never
     * replaced, for the adapter to see changes.
     */
    private List<Region> regionList;
    private RegionAdapter regionAdapter;
    private final ComparatorRegion comparatorRegion = new ComparatorRegion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        initView();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        search_bar = (SearchBarView) findViewById(R.id.search_bar);
        region_lv = (ListView) findViewById(R.id.region_lv);
        indexBar = (SideBar) findViewById(R.id.sideBar);
        list_position_tx = (TextView) findViewById(R.id.list_position_tx);

        // Only null on the first call, so the region list is loaded and sorted once.
        if (fullList == null) {
            fullList = getList();
            Collections.sort(fullList, comparatorRegion);
            // A separate copy, so clearing regionList during a search leaves fullList intact.
            regionList = new ArrayList<>();
            regionList.addAll(fullList);
        }
        regionAdapter = new RegionAdapter(this, regionList);

        region_lv.setAdapter(regionAdapter);
        region_lv.setOnItemClickListener(this);

        // The side bar gets the overlay text view and the list it scrolls.
        indexBar.setDialogView(list_position_tx);
        indexBar.setListView(region_lv);

        search_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query restores the full list.
                if (s == null || s.length() == 0) {
                    regionList.clear();
                    regionList.addAll(fullList);
                } else {
                    List<Region> list = new ArrayList<Region>();
                    for (int i = 0; i < fullList.size(); i++) {
                        Region region = fullList.get(i);
                        // Case-insensitive substring match: typing "CH" keeps "China" and "Czech
                        // Republic".
                        if (region.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            list.add(region);
                        }
                    }
                    regionList.clear();
                    regionList.addAll(list);
                }

                // Sorts again after every change so the shown order always follows
                // ComparatorRegion.
                Collections.sort(regionList, comparatorRegion);
                regionAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private List<Region> getList() {
        return SystemUtils.getRegionList();
    }


    /**
     * Orders regions by name in ascending String.compareTo order, which is case-sensitive, so any
     * uppercase initial sorts before every lowercase one.
     */
    public class ComparatorRegion implements Comparator<Region> {

        @Override
        public int compare(Region r1, Region r2) {
            int ret = r1.getName().compareTo(r2.getName());//从小到大
            return ret;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes regionList, the filtered list the adapter shows, so the tapped row
        // is returned even while a search is active.
        Region region = regionList.get(position);

        Intent intent = new Intent();
        intent.putExtra("area", String.valueOf(region.getAreaCode()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
