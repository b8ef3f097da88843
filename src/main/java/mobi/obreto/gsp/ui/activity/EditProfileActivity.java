/*
 * Lets the signed-in user set an avatar and nickname, then saves them through the account logic.
 * The avatar comes from the gallery, the camera or a default-avatar result. Each returns through
 * onActivityResult, which records the source in requestCode and the image in filePath or the
 * selectDrawable fields. onClick checks that an avatar and a nickname are present and picks a save
 * path. Network callbacks post what codes to the activity's handler, and handleMessage then
 * finishes, shows an error toast, or sends the nickname update as a second request after an icon
 * upload or when only the nickname changed.
 */
package mobi.obreto.gsp.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;

import java.io.File;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.photo.CompressPicture;
import mobi.obreto.gsp.support.shapeimageview.CircularImageView;
import mobi.obreto.gsp.ui.dialog.ListDialog;
import mobi.obreto.gsp.ui.dialog.ProgressDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class EditProfileActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * last accepted one is kept in requestCode to choose the save path in onClick.
     */
    private static final int REQUEST_CODE_LOCAL = 1,REQUEST_CODE_DEFAULT = 2,REQUEST_CODE_CAMERA = 3;
    private CircularImageView avatar_iv;
    private EditText nick_et;
    private Button submit_bt;
    /**
     * Source of the latest image accepted with RESULT_OK, or -1 while nothing has been picked;
     * with -1 onClick saves only the nickname.
     */
    private int requestCode = -1;
    /**
     * Absolute path of a gallery or camera image; a non-empty value counts as an avatar in
     * avatarExists and is the file uploadIcon compresses.
     */
    private String filePath;
    /**
     * Resource id and URL from a default-avatar result; avatarExists counts them only when both
     * are set, and only the URL is sent to the server.
     */
    private int selectDrawableId = -1;
    private String selectDrawableUrl;
    /**
     * Account snapshot taken in onCreate; its uid keys every update, and its stored avatar lets an
     * existing avatar satisfy avatarExists.
     */
    private FriendEntity user;
    private ProgressDialog progressDialog;
    private boolean hasSkip = false;
    /**
     * File the camera is told to write to; onActivityResult accepts the capture only if this file
     * exists afterwards.
     */
    private File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Must run before initView, which prefills the form from this user.
        user = DaggerApplication.getAppComponent().getAccountLogic().getCurrentUser();
        initView();
        initData();
    }

    private void initView() {
        avatar_iv = findViewById(R.id.avatar_iv);
        submit_bt = findViewById(R.id.submit_bt);
        nick_et = findViewById(R.id.nick_et);
        avatar_iv.setOnClickListener(this);
        submit_bt.setOnClickListener(this);
        nick_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    setSubmit_btEnabled();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created once and not cancelable, so the user cannot dismiss it while a save is running;
        // handleMessage dismisses it.
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        // Prefills the nickname and loads the stored avatar thumbnail, using display options built
        // around default_avatar.
        if(!TextUtils.isEmpty(user.getUserInfo().getNickName())){
            nick_et.setText(user.getUserInfo().getNickName());
        }
        if (!TextUtils.isEmpty(user.getUserInfo().getAvatarThumb())) {
            ImageLoader.getInstance().displayImage(user.getUserInfo().getAvatarThumb()
                    , avatar_iv, ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar));
        }
        // Runs after the prefill, so a user who already has an avatar and a nickname can submit
        // straight away.
        setSubmit_btEnabled();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        nick_et.requestFocus();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            hasSkip = intent.getBooleanExtra("hasSkip", false);
        }
    }

    @Override
    public void onClick(View view) {
        // The avatar is checked before the nickname, so when both are missing only the avatar
        // toast appears.
        if (view.getId() == R.id.submit_bt) {
            String nick = nick_et.getText().toString();
            if (!avatarExists()) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.set_avatar_error), Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(nick)){
                Toast.makeText(EditProfileActivity.this, getString(R.string.set_nick_error), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!progressDialog.isShowing())
                progressDialog.show();
            // Default avatar: a single request sends the nickname and the chosen avatar URL
            // together, and success finishes the screen through handleMessage.
            if (requestCode == REQUEST_CODE_DEFAULT) {
                UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUserInfo().getUid());
                userInfoEntity.setNickName(nick);
                userInfoEntity.setAvatar(selectDrawableUrl);
                DaggerApplication.getAppComponent().getAccountLogic().updateUserInfo(userInfoEntity,new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(Void data) {
                        getHandler().sendEmptyMessage(SET_AVATAR_DEFAULT_SATUS_SUCCESS);
                    }

                    @Override
                    protected void onProxyError(Object data) {
                        getHandler().sendEmptyMessage(SET_AVATAR_DEFAULT_SATUS_ERROR);
                    }
                });
            } else if (requestCode != -1 && !TextUtils.isEmpty(filePath)) {
                // Gallery or camera image: the file is uploaded first, and handleMessage sends the
                // nickname update once the upload succeeds.
                uploadIcon(filePath);
            } else {
                // Otherwise only the nickname is saved, and the avatar already on the account is
                // kept.
                getHandler().sendEmptyMessage(UPDATE_NICK_STATUS);
            }
        } else if (view.getId() == R.id.avatar_iv) {
            // Offers a choice of gallery or camera: position 0 is the attach-picture entry and
            // position 1 the take-picture entry.
            final ListDialog listDialog = new ListDialog(this);
            listDialog.setCanceledOnTouchOutside(true);
            listDialog.setListItem(new String[]{
                    getString(R.string.attach_picture), getString(R.string.attach_take_pic)
            }, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        selectPicFromLocal();
                        listDialog.dismiss();
                    } else if (position == 1) {
                        selectPicFromCamera();
                        listDialog.dismiss();
                    }
                }
            });
            listDialog.show();
        }
    }

    /**
     * 从图库获取图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 拍照
     */
    private void selectPicFromCamera() {

        // Without CAMERA permission a request goes out with code 1000, and onPermissionsGranted
        // calls this method again once it is granted.
        if (EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)) {
            if (!SystemUtils.isExitsSdcard()) {
                Toast.makeText(this, getResources().getString(R.string.sd_card_does_not_exist)
                        , Toast.LENGTH_SHORT).show();
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri imageUri;
                // The file name is the stored uid followed by the current time in milliseconds, so
                // each capture gets its own file.
                cameraFile = new File(PathUtils.cameraImagePath
                        , GSPSharedPreferences.getInstance().getUid() + System.currentTimeMillis() + ".jpg");
                imageUri = FileProvider.getUriForFile(this, "com.hongxiang.child.protect.provider", cameraFile);

                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
            } else {
                cameraFile = new File(PathUtils.cameraImagePath
                        , GSPSharedPreferences.getInstance().getUid() + System.currentTimeMillis() + ".jpg");
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT
                        , Uri.fromFile(cameraFile));
                startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission),
                    1000, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(final int requestCode, List<String> perms) {
        // 1000 matches the camera request made in selectPicFromCamera, so the camera opens right
        // after the grant.
        if (requestCode == 1000) {
            selectPicFromCamera();
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            for (String permission : perms) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    // somePermissionDenied is true when the user denied but can still be asked, so
                    // the request is repeated. Otherwise the denial is treated as permanent and
                    // the always-denied dialog is shown.
                    if (EasyPermissions.somePermissionDenied(this, permission)) {
                        EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission),
                                1000, permission);
                    } else {
                        showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                    }
                }
            }
        }
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave requestCode and all image state unchanged.
        if (resultCode == RESULT_OK) { // 判断是否成功
            // Stored before branching so that onClick knows which source produced the current
            // avatar.
            this.requestCode = requestCode;
            if (requestCode == REQUEST_CODE_LOCAL) { // 本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        setFilePathByUri(selectedImage);
                    }
                    if (!TextUtils.isEmpty(filePath)) {
                        ImageLoader.getInstance().displayImage("file://" + filePath, avatar_iv);
                    }
                }
            } else if (requestCode == REQUEST_CODE_DEFAULT) {
                // An id of -1 means none came back, and the avatar view changes only when a real
                // id is present.
                selectDrawableId = data.getIntExtra("selectDrawableId", -1);
                selectDrawableUrl = data.getStringExtra("selectDrawableUrl");
                if (selectDrawableId != -1) {
                    avatar_iv.setImageResource(selectDrawableId);
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // The camera writes to cameraFile instead of returning data, so the file's
                // existence is the success check.
                if(cameraFile!=null&&cameraFile.exists()){
                    filePath = cameraFile.getAbsolutePath();
                    ImageLoader.getInstance().displayImage("file://" + filePath, avatar_iv);
                }
            }
            // Re-run after every accepted result, since any source may have just made avatarExists
            // true.
            setSubmit_btEnabled();
        }
    }

    private void setSubmit_btEnabled() {
        submit_bt.setEnabled(avatarExists() && !TextUtils.isEmpty(nick_et.getText().toString()));
    }

    /**
     * An avatar counts if a picked file path is set, if a default avatar has both an id and a URL,
     * or if the account already has one. For example, a user with a stored avatar and no new pick
     * passes through the third check.
     */
    private boolean avatarExists() {
        return !TextUtils.isEmpty(filePath)
                || (selectDrawableId != -1 && !TextUtils.isEmpty(selectDrawableUrl))
                || !TextUtils.isEmpty(user.getUserInfo().getAvatar());
    }

    /**
     * Resolves a picked content URI to a file path by querying the MediaStore DATA column. On
     * success the path is stored in filePath; on failure a toast is shown and filePath keeps its
     * earlier value.
     */
    private void setFilePathByUri(Uri selectedImage) {
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (selectedImage.getPathSegments().size() > 2) {
                String authority = selectedImage.getPathSegments().get(2);
                Uri filePathUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                        .authority(MediaStore.AUTHORITY).path(authority.substring(authority.lastIndexOf("//media") + 7 + 1)).build();
                cursor = getContentResolver().query(filePathUri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
            }
        }
        String errorMsg = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            // A cursor with no row, or with a null or "null" DATA value, means the path is
            // unknown.
            String imagePath = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            if (imagePath == null || imagePath.equals("null")) {
                Toast.makeText(EditProfileActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            filePath = imagePath;
        } else {
            File file_selected = new File(selectedImage.getPath());
            if (!file_selected.exists()) {
                Toast.makeText(EditProfileActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            filePath = file_selected.getAbsolutePath();
        }
    }

    /**
     * Compresses the chosen image to at most 768 by 1280 into the app image directory under an MD5
     * name of the source path, then uploads the compressed copy. The same source path always maps
     * to the same target file.
     */
    private void uploadIcon(String filePath) {
        FileNameGenerator generator = new Md5FileNameGenerator();
        String fileName = generator.generate(filePath);
        final String compressPath = PathUtils.imagePath + fileName;
        CompressPicture.instance().compressWithBounds(compressPath, filePath, 768.0f, 1280.0f);

        DaggerApplication.getAppComponent().getAccountLogic().uploadUserIcon(compressPath,new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void data) {
                // Upload success triggers the nickname update instead of finishing, so the save
                // ends only after both requests.
                getHandler().sendEmptyMessage(UPDATE_NICK_STATUS);
            }

            @Override
            protected void onProxyError(Object data) {
                getHandler().sendEmptyMessage(UPDATE_NICK_STATUS_ERROR);
            }
        });
    }



    /**
     * What codes handled in handleMessage; the async callbacks post them through getHandler
     * instead of touching views directly.
     */
    private static final int SET_AVATAR_DEFAULT_SATUS_SUCCESS = 34;
    private static final int SET_AVATAR_DEFAULT_SATUS_ERROR = 35;
    private static final int UPDATE_NICK_STATUS = 36;
    private static final int UPDATE_NICK_STATUS_ERROR = 37;

    private static final int UPDATE_NICK_CLOUD_SUCC = 38;
    private static final int UPDATE_NICK_CLOUD_ERROR = 39;

    @Override
    protected void handleMessage(Message msg) {
        // Every message dismisses the dialog first; UPDATE_NICK_STATUS shows it again because
        // another request follows.
        progressDialog.dismiss();
        switch (msg.what) {
            case SET_AVATAR_DEFAULT_SATUS_SUCCESS:
            // Both the default-avatar save and the final nickname save finish the screen.
            case UPDATE_NICK_CLOUD_SUCC:
                finish();
                break;
            case SET_AVATAR_DEFAULT_SATUS_ERROR:
            // Any failed step shows the same error toast and keeps the screen open so the user can
            // submit again.
            case UPDATE_NICK_STATUS_ERROR:
            case UPDATE_NICK_CLOUD_ERROR:
                ToastUtils.showShort(R.string.set_error);
                break;

            case UPDATE_NICK_STATUS:
                if (!progressDialog.isShowing())
                    progressDialog.show();
                // Only the nickname is sent here; the avatar was either uploaded just before or is
                // already on the account.
                UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUserInfo().getUid());
                userInfoEntity.setNickName(nick_et.getText().toString());

                DaggerApplication.getAppComponent().getAccountLogic().updateUserInfo(userInfoEntity,new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(Void data) {
                        getHandler().sendEmptyMessage(UPDATE_NICK_CLOUD_SUCC);
                    }

                    @Override
                    protected void onProxyError(Object data) {
                        getHandler().sendEmptyMessage(UPDATE_NICK_CLOUD_ERROR);
                    }
                });
                break;
            default:
                break;
        }
    }
}
