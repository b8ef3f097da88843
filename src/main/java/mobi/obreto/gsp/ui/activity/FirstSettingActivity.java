/*
 * Collects a new username and password for the current account, checks them with SystemUtils and
 * submits them through the account logic. Text watchers on the two fields show the clear and
 * show/hide icons and enable the submit button. onClick handles clearing, masking and submission.
 * The network callback posts a result code to the activity's handler: on success handleMessage may
 * open EditProfileActivity before finishing, and on failure it can report a taken username.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.entity.user.FriendEntity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class FirstSettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EditText username_et,new_et;
    private ImageView clear_btn,encrypt_iv;
    private Button submit_btn;
    private FriendEntity user;
    /**
     * Read from the launching intent. Together with a missing avatar or nickname, it decides
     * whether success leads on to EditProfileActivity.
     */
    private boolean hasSkip = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_setting);
        // Fetched once: its uid goes into the submission, and its avatar and nickname are checked
        // in handleMessage after success.
        user = DaggerApplication.getAppComponent().getAccountLogic().getCurrentUser();
        hasSkip = getIntent().getBooleanExtra("hasSkip", false);
        initView();
    }

    private void initView(){
        username_et = (EditText)findViewById(R.id.username_et);
        new_et = (EditText)findViewById(R.id.new_et);
        clear_btn = (ImageView)findViewById(R.id.clear_btn);
        encrypt_iv = (ImageView)findViewById(R.id.encrypt_iv);
        submit_btn = (Button) findViewById(R.id.submit_btn);

        clear_btn.setOnClickListener(this);
        encrypt_iv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty username shows the clear icon, and submit is enabled only if the
                // password field is also filled.
                if(!TextUtils.isEmpty(s)){
                    clear_btn.setVisibility(View.VISIBLE);
                    submit_btn.setEnabled(!TextUtils.isEmpty(new_et.getText()));
                }else{
                    clear_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the username watcher: any password text shows the show/hide icon and
                // enables submit only when a username is present.
                if(!TextUtils.isEmpty(s)){
                    encrypt_iv.setVisibility(View.VISIBLE);
                    submit_btn.setEnabled(!TextUtils.isEmpty(username_et.getText()));
                }else{
                    encrypt_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clear_btn:
                username_et.setText("");
                break;
            case R.id.encrypt_iv:
                // The cursor position is saved because changing the transformation method resets
                // the selection; it is restored afterwards.
                int pos = new_et.getSelectionEnd();
                // HideReturns means the password is visible, so a tap masks it and shows the
                // cipher icon. Any other state switches to visible text with the plain icon.
                if(new_et.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    new_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    encrypt_iv.setImageResource(R.drawable.cipher);
                }else{
                    new_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    encrypt_iv.setImageResource(R.drawable.plain);
                }
                new_et.setSelection(pos);
                break;
            case R.id.submit_btn:
                String userName = username_et.getText().toString();
                String pwd = new_et.getText().toString();
                // The username is checked before the password, so only the first failing rule is
                // reported.
                if(!SystemUtils.isUserName(userName)){
                    ToastUtils.showShort(R.string.illegal_username);
                    return ;
                }
                if(!SystemUtils.isPassword(pwd)){
                    ToastUtils.showShort(R.string.illegal_password);
                    return ;
                }
                DaggerApplication.getAppComponent().getAccountLogic().setUserNameAndPassword(user.getUserInfo().getUid(),
                        userName, pwd, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(Void aVoid) {
                        getHandler().sendEmptyMessage(SET_USERNAME_SUCC);
                    }

                    @Override
                    protected void onProxyError(Object what) {
                        // Errors that are not an Integer are passed as 0 in arg1.
                        getHandler().obtainMessage(USERNAME_EXIST, what instanceof Integer ? (Integer) what : 0, 0).sendToTarget();
                    }
                });
                break;
        }

    }

    /**
     * What codes posted by the submission callback and handled in handleMessage.
     */
    private static final int SET_USERNAME_SUCC = 8;
    private static final int USERNAME_EXIST = 9;

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what){
            case SET_USERNAME_SUCC:
                // Reads the user object captured in onCreate. EditProfileActivity opens, with
                // hasSkip true, only when hasSkip was set and the avatar or nickname is still
                // empty; for example, hasSkip true with an empty nickname opens it. The screen
                // finishes either way.
                if((TextUtils.isEmpty(user.getUserInfo().getAvatar()) ||
                    TextUtils.isEmpty(user.getUserInfo().getNickName())) && hasSkip){
                    Intent intent = new Intent(this, EditProfileActivity.class);
                    intent.putExtra("hasSkip", true);
                    startActivity(intent);
                }
                finish();
                break;
            case USERNAME_EXIST:
                // Only arg1 equal to 20002 shows the name-taken toast; other codes, including the
                // 0 used for non-Integer errors, show nothing.
                if (msg.arg1 == 20002){
                    ToastUtils.showShort(R.string.user_name_exist);
                }
                break;
            default:
                break;
        }
    }

}
