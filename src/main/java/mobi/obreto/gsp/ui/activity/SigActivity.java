/*
 * Lets the user edit the current user's sig, typed or picked from a preset status list, and
 * returns it to the caller as the "text" extra with RESULT_OK. A text watcher enables the post
 * button and the toolbar done item only while the field is not empty, and both of them go through
 * updateSig, which finishes only for non-empty text. The list adapter remembers one selected row,
 * so tapping that row again clears the choice.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.adapter.SimpleAdapter;

public class SigActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @Inject
    IAccountLogic mAccountLogic;
    private EditText sig_et;
    private ListView sig_lv;
    private Button post_bt;
    private SimpleAdapter adapter;
    private UserInfoEntity user;
    private List<String> mList;
    /**
     * Set by the text watcher and read by onPrepareOptionsMenu to show or hide the done item.
     */
    private boolean menuVis;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sig);
        DaggerApplication.getAppComponent().inject(this);
        initView();
        initData();
    }

    private void initView() {
        sig_et = (EditText) findViewById(R.id.sig_et);
        sig_lv = (ListView) findViewById(R.id.sig_lv);
        post_bt = (Button) findViewById(R.id.post_bt);
        post_bt.setOnClickListener(this);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    private void initData() {
        // Needs mAccountLogic, so initData has to run after the inject call in onCreate.
        user = mAccountLogic.getCurrentUser().getUserInfo();

        // Presets come from a string array resource and are copied into a list for the adapter.
        String[] talks = getResources().getStringArray(R.array.status_list);
        mList = new ArrayList<>();
        for (String mTalk : talks) {
            mList.add(mTalk);
        }
        adapter = new SimpleAdapter(this, mList ,R.layout.row_status);
        sig_lv.setAdapter(adapter);

        sig_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again clears the field; tapping any other row fills it
                // with that preset and selects that row.
                if(adapter.getSelectedPosition() == position){
                    sig_et.getText().clear();
                    // getCount() is one past the last index, so no row stays selected: with 5
                    // presets, tapping selected row 2 again sets the selection to 5.
                    adapter.setSelectedPosition(adapter.getCount());
                }else {
                    String text = adapter.getItem(position);
                    sig_et.setText(text);
                    // Moves the cursor to the end of the inserted text.
                    sig_et.setSelection(sig_et.getText().length());
                    adapter.setSelectedPosition(position);
                }
            }
        });

        sig_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!TextUtils.isEmpty(charSequence)){
                    post_bt.setEnabled(true);
                    menuVis = true;
                }else {
                    post_bt.setEnabled(false);
                    menuVis = false;
                }
                // Makes onPrepareOptionsMenu run again so the done item follows menuVis.
                invalidateOptionsMenu();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Filled after the watcher is attached, so an existing sig also enables the post button
        // and the done item.
        if(!TextUtils.isEmpty(user.getSig())){
            sig_et.setText(user.getSig());
            sig_et.setSelection(sig_et.getText().length());
        }
        sig_et.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.post_bt:
                updateSig();
                break;
            case R.id.sig_et:
                // Lets the field take focus when it is tapped.
                sig_et.setFocusable(true);
                sig_et.setFocusableInTouchMode(true);
                sig_et.requestFocus();
                break;
        }
    }


    private void updateSig(){
        String text = sig_et.getText().toString();
        // Empty text leaves the screen open with no result set.
        if(!TextUtils.isEmpty(text)){
            Intent intent = new Intent();
            intent.putExtra("text", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The done item from the feed-back menu is shown only while the field has text.
        menu.findItem(R.id.done).setVisible(menuVis);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.done){
            updateSig();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
