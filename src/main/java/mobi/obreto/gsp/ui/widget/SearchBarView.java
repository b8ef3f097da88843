/*
 * A search field with a clear button. The field is created unfocusable so it does not take focus
 * or raise the keyboard on its own. The first click on it makes it focusable and requests focus.
 * The clear button empties the text. Watchers registered through addTextChangedListener are
 * forwarded every event, and the same wrapper shows or hides the clear button, so the button only
 * tracks the text once a watcher has been added.
 */
package mobi.obreto.gsp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import mobi.obreto.gsp.R;

public class SearchBarView extends LinearLayout implements View.OnClickListener {
    private EditText search_et;
    private ImageButton search_clear;
    private final Context mContext;

    public EditText getSearchEditText(){
        return search_et;
    }

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        TypeFaceLayoutInflater.from(mContext).inflate(R.layout.search_bar, this);
        search_et = (EditText) findViewById(R.id.search_et);
        search_clear = (ImageButton) findViewById(R.id.search_clear);
        search_clear.setOnClickListener(this);
        // Both flags are switched off; onClick switches them back on when the user taps the field.
        search_et.setFocusable(false);
        search_et.setFocusableInTouchMode(false);
        search_et.clearFocus();
        search_et.setOnClickListener(this);
    }

    public void addTextChangedListener(final TextWatcher watcher) {
        // Each call adds a separate wrapper. The supplied watcher is called directly, so it must
        // not be null.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(s)) {
                    // INVISIBLE rather than GONE, so the clear button keeps its space and the
                    // layout does not shift while typing.
                    search_clear.setVisibility(View.INVISIBLE);
                } else {
                    search_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(s);
            }
        });
    }

    public void clearText() {
        search_et.getText().clear();
    }

    @Override
    public void clearFocus() {
        search_et.clearFocus();
    }

    @Override
    public void onClick(View v) {
        // Both views had this listener registered in init, so the view id decides the action.
        switch (v.getId()) {
            case R.id.search_clear:
                clearText();
                break;
            case R.id.search_et:
                search_et.setFocusable(true);
                search_et.setFocusableInTouchMode(true);
                search_et.requestFocus();
                break;
        }
    }
}
