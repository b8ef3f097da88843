/*
 * Asks how the user relates to someone, either by ticking one of six relation checkboxes or by
 * typing a custom relation. The checkboxes are kept in a map by view id and behave as a
 * single-choice group. Ticking a box or typing text updates the shared relationShip and
 * relationtag fields, and OK passes those two values to the optional RelationShipListener before
 * closing. Cancel unticks every box and closes.
 */
package com.lanvinor.tihochat.ui.diaglog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dallenor.core.component.dialog.BaseDialog;

import java.util.HashMap;

import mobi.obreto.gsp.R;

public class RelationshipDialog extends BaseDialog implements TextWatcher {

    private Context context;
    private EditText editText;
    private RelationShipListener relationShipListener;
    /**
     * The current choice, either a checkbox's label or the typed text; it stays null until the
     * user picks or types something, in which case OK reports null.
     */
    private String relationShip;
    private Button ok;
    private Button cancel;
    private HashMap<Integer,CheckBox> checkBoxHashMap;
    /**
     * The ticked checkbox's tag as a string, or "0" for typed text.
     */
    private String relationtag;

    public void setOnClickListener(RelationShipListener relationShipListener) {
        this.relationShipListener = relationShipListener;
    }

    public RelationshipDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public RelationshipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Anchors the dialog to the bottom edge across the full width, with height following the
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        checkBoxHashMap = new HashMap<>();
        setContentView(R.layout.dialog_relationship);
        checkBoxHashMap.put(R.id.mother,(CheckBox)findViewById(R.id.mother));
        checkBoxHashMap.put(R.id.father,(CheckBox)findViewById(R.id.father));
        checkBoxHashMap.put(R.id.grandfather,(CheckBox)findViewById(R.id.grandfather));
        checkBoxHashMap.put(R.id.grandma,(CheckBox)findViewById(R.id.grandma));
        checkBoxHashMap.put(R.id.grandmother,(CheckBox)findViewById(R.id.grandmother));
        checkBoxHashMap.put(R.id.grandpa,(CheckBox)findViewById(R.id.grandpa));

        editText = (EditText)findViewById(R.id.othership);
        editText.addTextChangedListener(this);
        cancel = (Button)findViewById(R.id.cancel_btn);
        ok = (Button)findViewById(R.id.ok_btn);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCheck();
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (relationShipListener != null){
                    relationShipListener.onRelationResult(relationShip,relationtag);
                }
                dismiss();
            }
        });
        setListener();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text takes over from the checkboxes: every box is unticked and tag "0"
        // marks a typed relation. Emptying the field is ignored, so the last choice stays.
        if (!TextUtils.isEmpty(editable.toString())){
            clearCheck();
            relationShip = editable.toString();
            relationtag = "0";
        }
    }

    public interface RelationShipListener{
        void onRelationResult(String re,String tag);
    }

    /**
     * Every box gets the same handler, which finds its own view id at click time through
     * view.getId().
     */
    private void setListener(){
        for(Integer key:checkBoxHashMap.keySet()){
            checkBoxHashMap.get(key).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheck(view.getId());
                }
            });
        }
    }


    private void clearCheck(){
        for(Integer key:checkBoxHashMap.keySet()){
            checkBoxHashMap.get(key).setChecked(false);
        }
    }

    /**
     * A CheckBox toggles itself before its click listener runs; this method forces the clicked box
     * back to ticked, so clicking an already ticked box keeps it ticked, and unticks every other
     * box. The Integer key is unboxed, so ids compare by value. A box with no tag yields the text
     * "null". Ticking a box leaves the typed text in place, but the box's values replace the typed
     * ones.
     */
    private void setCheck(int id){
        for (Integer key:checkBoxHashMap.keySet()){
            if (key == id){
                checkBoxHashMap.get(key).setChecked(true);
                relationShip = checkBoxHashMap.get(key).getText().toString();
                relationtag = String.valueOf(checkBoxHashMap.get(key).getTag());
            }else{
                checkBoxHashMap.get(key).setChecked(false);
            }
        }
    }

}
