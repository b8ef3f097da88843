package com.lanvinor.tihochat.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;

/** The device-function list under its header: the row below the header is the first function, and its click
 * hands HomeFragment that function's icon id. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecyclerViewAdapterTest {

    @Test
    public void rowUnderHeaderIsFirstFunctionAndClickPassesItsIcon() {
        Context context = RuntimeEnvironment.getApplication();
        HomeRecyclerViewAdapter adapter = new HomeRecyclerViewAdapter(
                new String[]{"alarm", "remind"}, new int[]{11, 22});
        adapter.setHeaderView(new View(context));
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemViewClick((v, icon) -> clicked.add(icon));

        assertEquals(3, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("alarm", ((TextView) row.itemView.findViewById(R.id.menu_name)).getText().toString());
        row.itemView.performClick();
        assertEquals(11, (int) clicked.get(0));
    }
}
