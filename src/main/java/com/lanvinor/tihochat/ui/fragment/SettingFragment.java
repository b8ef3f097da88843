/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, username, sex,
 * birthday with its derived constellation, location and signature, or log out. onCreateView binds
 * the views and builds the reusable dialogs, and onResume fills the views from the cached user
 * entity. Each edit comes either from a dialog or from a child activity whose result lands in
 * onActivityResult. The edit is then sent through the account logic as a partial UserInfoEntity
 * that holds only the uid and the changed field. Update callbacks send numeric codes to the
 * fragment's handler, and handleMessage dismisses the progress dialog and shows an error or
 * refreshes one field.
 */
package com.lanvinor.tihochat.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.app.ui.activity.EditProfileNickNameActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.photo.CompressPicture;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;
import mobi.obreto.gsp.ui.activity.CountryActivity;
import mobi.obreto.gsp.ui.activity.FirstSettingActivity;
import mobi.obreto.gsp.ui.activity.ScreenShotsActivity;
import mobi.obreto.gsp.ui.activity.SigActivity;
import mobi.obreto.gsp.ui.dialog.ListDialog;
import mobi.obreto.gsp.ui.dialog.ProgressDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the single click listener for every profile row and as the EasyPermissions callback
 * target for the camera permission request, which uses request code 1000.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private PorterShapeImageView avatar_iv;
    private TextView nick_tv;
    private TextView userName_tv;
    private TextView phone_tv;
    private TextView sex_tv;
    private TextView location_tv;
    private TextView birth_tv;
    private TextView constellation_tv;
    private TextView sig_tv;
    private TextView dallenor_id;

    /**
     * Cached profile, set in initData and read by refreshUser, both dialogs, onActivityResult and
     * handleMessage; its uid keys every partial update.
     */
    private UserInfoEntity user;
    private Toolbar toolbar;
    /**
     * One shared non-cancelable progress dialog; avatar uploads and logout show it, and
     * handleMessage dismisses it on every message it receives.
     */
    private ProgressDialog progressDialog;

    /**
     * Built once in initData and reused; choosing an item updates the label, uploads the sex and
     * closes the dialog.
     */
    private ListDialog sexDialog;

    /**
     * Marked for injection but also assigned directly from the app component in onCreateView, so
     * the field is set before initData reads the current user.
     */
    @Inject
    IAccountLogic mAccountLogic;

    /**
     * Target file for the camera app's output; set just before the capture intent is launched and
     * checked for existence when REQUEST_CODE_CAMERA returns.
     */
    private File cameraFile;

    /**
     * Display options with the default avatar as placeholder, built in initData and used by
     * refreshUser when loading the avatar URL.
     */
    private DisplayImageOptions options;

    private ImageView mUserNameArrow;
    private ImageView mPhoneArrow;

    /**
     * 请求图库
     */
    private static final int REQUEST_CODE_LOCAL = 1;

    /**
     * 请求默认图片
     */
    private static final int REQUEST_CODE_DEFAULT = 2;

    /**
     * 请求相机
     */
    private static final int REQUEST_CODE_CAMERA = 3;

    /**
     * 请求用户名
     */
    private static final int REQUEST_CODE_USERNAME = 4;

    /**
     * 请求位置
     */
    private static final int REQUEST_CODE_LOCATION = 5;

    /**
     * 请求签名
     */
    private static final int REQUEST_CODE_STATUS = 6;

    /**
     * 请求昵称
     */
    private static final int REQUEST_CODE_NICKNAME = 7;

    /**
     * Birthday picker, created once in initData; its listener uploads the birth string together
     * with the constellation derived from it.
     */
    DatePickerDialog datePickerDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view must be set first, because the private findViewById helper and every later
        // lookup go through getRootView().
        setRootView(R.layout.fragment_settings);
        mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();

        // initView must run before initData, because the dialog listeners built in initData write
        // to the text views bound here.
        initView();
        initData();

        return getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again each time the fragment returns from a child activity, so the labels are
        // rebuilt from the cached user and the username row is enabled or disabled.
        refreshUser();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resolves ids against the fragment's inflated root rather than the activity, so it only works
     * after setRootView.
     */
    private View findViewById(int id) {
        return getRootView().findViewById(id);
    }

    private void initView() {
        avatar_iv = (PorterShapeImageView) findViewById(R.id.avatar_iv);
        nick_tv = (TextView) findViewById(R.id.nick_tv);
        userName_tv = (TextView) findViewById(R.id.username_tv);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        sex_tv = (TextView) findViewById(R.id.sex_tv);
        location_tv = (TextView) findViewById(R.id.location_tv);
        birth_tv = (TextView) findViewById(R.id.birth_tv);
        constellation_tv = (TextView) findViewById(R.id.constellation_tv);
        sig_tv = (TextView) findViewById(R.id.sig_tv);
        mUserNameArrow = (ImageView) findViewById(R.id.username_arrow);
        mPhoneArrow = (ImageView) findViewById(R.id.phone_arrow);
        dallenor_id = (TextView) findViewById(R.id.dallenor_id);

        // The username row is not registered here; refreshUser adds its listener only when the
        // user has no username yet.
        findViewById(R.id.avatar_ll).setOnClickListener(this);
        findViewById(R.id.nick_ll).setOnClickListener(this);
        findViewById(R.id.sex_ll).setOnClickListener(this);
        findViewById(R.id.birth_ll).setOnClickListener(this);
        findViewById(R.id.location_ll).setOnClickListener(this);
        findViewById(R.id.sig_ll).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        avatar_iv.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toolbar is made the action bar only when the host is an AppCompatActivity; with any
        // other host it stays a plain view.
        setHasOptionsMenu(true);
        if(getActivity() instanceof AppCompatActivity){
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        }
    }

    private void initData() {
        // The profile is read once here; later screens refresh the labels from this same object
        // rather than fetching a new one.
        user = mAccountLogic.getCurrentUser().getUserInfo();
        // The null checks keep dialogs from an earlier onCreateView, so a recreated view reuses
        // them instead of building duplicates.
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
        }

        if (sexDialog == null) {
            sexDialog = new ListDialog(getContext());
            // The item order decides the mapping: position 0 is male and position 1 is female, as
            // the switch below assumes.
            sexDialog.setListItem(new String[]{getString(R.string.male),
                            getString(R.string.female)
                    },
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            int sex = -1;
                            switch (position) {
                                case 0:
                                    sex_tv.setText(getString(R.string.male));
                                    sex = Sex.MALE.ordinal();
                                    break;
                                case 1:
                                    sex_tv.setText(getString(R.string.female));
                                    sex = Sex.FEMALE.ordinal();
                                    break;
                                default:
                                    break;
                            }

                            // Only the uid and the sex are set, so the update carries just this
                            // one field.
                            UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
                            userInfoEntity.setSex(Sex.valueOf(sex));
                            mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                                @Override
                                protected void onProxySuccess(Void result) {
                                    super.onProxySuccess(result);
                                    // Code 74 reaches handleMessage's default branch, so success
                                    // only dismisses the progress dialog; the label was already
                                    // set above. Code 75 shows the generic error toast.
                                    getHandler().sendEmptyMessage(74);
                                }

                                @Override
                                protected void onProxyError(Object error) {
                                    super.onProxyError(error);
                                    getHandler().sendEmptyMessage(75);
                                    Logger.w("上传性别失败 " + error.toString());
                                }
                            });

                            // The dialog closes right after the update is started, without waiting
                            // for its result.
                            sexDialog.dismiss();

                            // The returned value is not used.
                            mAccountLogic.getCurrentUser();
                        }
                    }
            );
        }

        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getContext(), R.style.Dialog_Date, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                    String birth = DateUtils.getCalendarString(year, month, date);
                    // Picking the stored birthday again returns early, so no upload is sent and
                    // the labels are left unchanged.
                    if (!TextUtils.isEmpty(user.getBirth()) && birth.equals(user.getBirth())) {
                        return;
                    }
                    birth_tv.setText(birth);
                    // DatePicker months are zero-based, so one is added to give 1 to 12; for
                    // example, picking month index 2, day 21 asks for the constellation of month
                    // 3, day 21.
                    int constellation = DateUtils.getConstellation(month + 1, date);
                    String[] constellations = getResources().getStringArray(R.array.constellations);
                    // The constellation index picks from the string array, so the array order must
                    // match the indices that DateUtils.getConstellation returns.
                    constellation_tv.setText(constellations[constellation]);
                    UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
                    userInfoEntity.setBirth(birth);
                    userInfoEntity.setConstellation(Constellation.valueOf(constellation));
                    mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                        @Override
                        protected void onProxySuccess(Void result) {
                            super.onProxySuccess(result);
                            getHandler().sendEmptyMessage(76);
                        }

                        @Override
                        protected void onProxyError(Object error) {
                            super.onProxyError(error);
                            getHandler().sendEmptyMessage(77);
                            Logger.w("上传生日失败 " + error.toString());
                        }
                    });
                }
            }, 2000, 0, 1);
            // The picker dialog is pinned to the bottom of the screen; its width is set after show
            // in onClick.
            datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Capping the picker at the current time keeps a future birthday from being chosen.
            // setMaxDate is only called on API levels that have it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        }

        // Options are built after the dialogs, but refreshUser in onResume needs them, so initData
        // must finish before the first resume.
        options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    private void refreshUser() {
        // With a username already set, the row is disabled and its arrow hidden, so it can be set
        // only once. Without one, the row gets this fragment as its click listener.
        if(!TextUtils.isEmpty(user.getUserName())) {
            userName_tv.setText(user.getUserName());
            findViewById(R.id.username_ll).setEnabled(false);
            mUserNameArrow.setVisibility(View.GONE);
        }else {
            findViewById(R.id.username_ll).setEnabled(true);
            findViewById(R.id.username_ll).setOnClickListener(this);
            mUserNameArrow.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(user.getNickName())) {
            nick_tv.setText(user.getNickName());
        }
        String phone = user.getPhone() + "";
        if(!TextUtils.isEmpty(phone)) {
            phone_tv.setText(user.getPhone() + "");
            mPhoneArrow.setVisibility(View.GONE);
        }else {
            mPhoneArrow.setVisibility(View.VISIBLE);
        }
        // Sex is compared by ordinal; any value other than male or female shows the unknown label.
        if (user.getSex().ordinal() == Sex.MALE.ordinal()) {
            sex_tv.setText(R.string.male);
        }else if (user.getSex().ordinal() == Sex.FEMALE.ordinal()) {
            sex_tv.setText(R.string.female);
        }else {
            sex_tv.setText(getString(R.string.unknown));
        }
        if(!TextUtils.isEmpty(user.getLocation())) {
            location_tv.setText(user.getLocation());
        }
        if(!TextUtils.isEmpty(user.getBirth())) {
            birth_tv.setText(user.getBirth());
        }
        // EMPTY leaves the label as it is; any other ordinal indexes the constellations array
        // directly, so the array order must follow the enum order.
        if(user.getConstellation().ordinal() != Constellation.EMPTY.ordinal()) {
            String[] constellations = getResources().getStringArray(R.array.constellations);
            constellation_tv.setText(constellations[user.getConstellation().ordinal()]);
        }
        if(!TextUtils.isEmpty(user.getSig())) {
            sig_tv.setText(user.getSig());
        }
        dallenor_id.setText(user.getUid() );
        // The default avatar drawable is passed in for when the avatar URL cannot be shown.
        ImageLoaderUtil.displayImage(user.getAvatar(),
                avatar_iv, options, R.drawable.default_avatar);
    }

    /**
     * 从图库获取图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19 the generic GET_CONTENT picker is used with an image MIME filter; on newer
        // versions a MediaStore PICK of external images is used. Both results return through
        // REQUEST_CODE_LOCAL and end in sendPicByUri.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        }else{
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    private void selectPicFromCamera() {
        // Without the camera permission, the method asks for it with request code 1000;
        // onPermissionsGranted then calls this method again.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            // When the storage check fails, a toast is shown and no file or intent is created.
            if (!SystemUtils.isExitsSdcard()) {
                String st = getResources().getString(R.string.sd_card_does_not_exist);
                Toast.makeText(getContext(), st, Toast.LENGTH_SHORT).show();
                return;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                cameraFile = new File(PathUtils.cameraImagePath, GSPSharedPreferences.getInstance().getUid() + System.currentTimeMillis() + ".jpg");
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        "com.hongxiang.child.protect.provider",
                        cameraFile);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI), REQUEST_CODE_CAMERA);
            }else {
                cameraFile = new File(PathUtils.cameraImagePath, GSPSharedPreferences.getInstance().getUid() + System.currentTimeMillis() + ".jpg");
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission),1000, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            selectPicFromCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            for (String vStr : perms) {
                switch (vStr) {
                    case Manifest.permission.CAMERA: {
                        // Above API 23, a denial that can still be asked again leads to a new
                        // request. If somePermissionDenied is false, the denial is treated as
                        // permanent and the settings dialog is shown. On API 23 and below, the
                        // settings dialog is always shown.
                        if (Build.VERSION.SDK_INT > 23) {
                            if (EasyPermissions.somePermissionDenied(this, vStr)) {
                                EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission),
                                        1000, vStr);
                            } else {
                                showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                            }
                        } else {
                            showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                        }
                        break;
                    }

                }
            }
        }
    }

    /**
     * The positive button opens this app's system detail settings page, where the permission can
     * be granted by hand; no negative action is given.
     */
    private void showAlwayDeniedDialog(String vPermissionStr) {
        AlertDialogUtils.showNormalAlert(getContext(),
                getString(R.string.permission_tip),
                vPermissionStr, (dialogInterface, i) ->
                        startActivity(StartActivityUtil.getAppDetailSettingIntent(getContext())), null, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled or failed result is ignored for every request code, so no view or upload
        // changes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: // 发送照片
                // The camera writes to the file given in EXTRA_OUTPUT and may return null data, so
                // the check is on the file's existence, not on the intent.
                if (cameraFile != null && cameraFile.exists()) {
                    uploadIcon(cameraFile.getAbsolutePath());
                }
                break;
            case REQUEST_CODE_LOCAL: // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
                break;
            case REQUEST_CODE_DEFAULT: // 获取选择的默认图片
                // -1 marks that no local drawable was sent back; the avatar view is then updated
                // only when a real drawable id is present.
                final int selectDrawableId = data.getIntExtra("selectDrawableId", -1);
                final String imagePath = data.getStringExtra("selectDrawableUrl");
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // The returned URL or path goes to the server as is, without the local compression
                // that uploadIcon applies.
                mAccountLogic.uploadUserIcon(imagePath, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(Void result) {
                        super.onProxySuccess(result);
                        // The result is posted to the fragment's handler so that the dialog and
                        // the image view are changed on that handler's thread.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                if (selectDrawableId != -1) {
                                    avatar_iv.setImageResource(selectDrawableId);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onProxyError(Object error) {
                        super.onProxyError(error);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                ToastUtils.showShort(R.string.upload_icon_fail);
                            }
                        });

                    }
                });
                break;
            case REQUEST_CODE_USERNAME: // 修改用户名
                // No upload is done here; the username label is just rebuilt from the cached user,
                // and onResume does the same again.
                if (!TextUtils.isEmpty(user.getUserName())) {
                    userName_tv.setText(user.getUserName());
                }
                break;
            case REQUEST_CODE_LOCATION: // 修改地区
                // The extras are read by the keys the child activities use: "location" here,
                // "text" for the signature and "nickname" for the nickname. An empty value changes
                // nothing.
                String location = data.getStringExtra("location");
                if (!TextUtils.isEmpty(location)) {
                    location_tv.setText(location);
                    uploadLocation(location);
                }
                break;
            case REQUEST_CODE_STATUS: // 修改个性签名
                String text = data.getStringExtra("text");
                if (!TextUtils.isEmpty(text)) {
                    sig_tv.setText(text);
                    uploadSig(text);
                }
                break;
            case REQUEST_CODE_NICKNAME:
                String nickname = data.getStringExtra("nickname");
                if (!TextUtils.isEmpty(nickname)) {
                    nick_tv.setText(nickname);
                    uploadNickname(nickname);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送本地图片
     *
     * @param selectedImage
     */
    private void sendPicByUri(Uri selectedImage) {
        Cursor cursor = null;

        try {
            // Asks the content resolver for the DATA column, which holds the file system path of
            // the picked image.
            cursor = getContext().getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // 从路径中取出媒体 id 重新查询
            List<String> paths = selectedImage.getPathSegments();

            if (paths.size() > 2) {
                String path = paths.get(2);
                // Takes the text after "//media" and one more character as the media id. For a
                // segment "abc//media/42", lastIndexOf gives 3, plus 8 is 11, and substring gives
                // "42". If "//media" is absent, lastIndexOf is -1 and the substring starts at
                // index 7.
                String imgId = path.substring(path.lastIndexOf("//media") + 7 + 1);
                // Rebuilds a content URI with authority "media" and the extracted id, then runs
                // the same DATA query again.
                Uri mediaUri = new Uri.Builder().scheme("content").authority("media").path(imgId).build();
                cursor = getContext().getContentResolver().query(mediaUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            }
        }

        String temp = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            // An empty cursor gives a null path. The cursor is closed before the path is checked,
            // so both branches below release it.
            String picturePath = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            // The literal string "null" is rejected as well as a real null, and the user gets the
            // not-found toast.
            if (picturePath == null || picturePath.equals("null")) {
                Toast.makeText(getContext(), temp, Toast.LENGTH_SHORT).show();
                return;
            }
            uploadIcon(picturePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast.makeText(getContext(), temp, Toast.LENGTH_SHORT).show();
                return;
            }
            uploadIcon(file.getAbsolutePath());

        }
    }

    /**
     * 上传地区
     */
    private void uploadLocation(final String location) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setLocation(location);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                super.onProxySuccess(result);
                getHandler().sendEmptyMessage(96);
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
                getHandler().sendEmptyMessage(97);
                Logger.w("上传位置失败 " + error.toString());
            }
        });
    }

    /**
     * 上传个性签名
     */
    private void uploadSig(final String sig) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setSig(sig);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                super.onProxySuccess(result);
                getHandler().sendEmptyMessage(98);
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
                getHandler().sendEmptyMessage(99);
                Logger.w("上传个性签名失败 " + error.toString());
            }
        });
    }

    /**
     * 修改头像
     */
    private void uploadIcon(final String filePath) {
        // The dialog is shown before compression, so it stays up through both the compression and
        // the upload.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The MD5 of the source path is the file name, so the same source path always maps to the
        // same thumbnail and image names and later runs overwrite them.
        FileNameGenerator mNameGenerator = new Md5FileNameGenerator();
        String name = mNameGenerator.generate(filePath);
        final String thumbPath = PathUtils.thumbImagePath + name;
        // Two copies are written: one bounded by 240x320 into the thumbnail directory and one
        // bounded by 768x1280 into the image directory. Only the larger copy is uploaded.
        CompressPicture.instance().compressWithBounds(thumbPath, filePath, 240.0F, 320.0F);
        final String savePath = PathUtils.imagePath + name;
        CompressPicture.instance().compressWithBounds(savePath, filePath, 768.0F, 1280.0F);
        mAccountLogic.uploadUserIcon(savePath, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                super.onProxySuccess(result);

                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The avatar is decoded from the compressed local copy, so the new image
                        // shows without reloading it from the server.
                        Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                        avatar_iv.setImageBitmap(bitmap);
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.upload_icon_fail);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    private void uploadNickname(final String nickname) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setNickName(nickname);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                super.onProxySuccess(result);
                // Code 38 makes handleMessage set the nickname label from the cached user; code 39
                // shows the generic error toast.
                getHandler().sendEmptyMessage(38);
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
                getHandler().sendEmptyMessage(39);
                Logger.w("上传昵称失败 " + error.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Tapping the avatar image opens a full-screen viewer with both avatar URLs and
            // imageType 0, while tapping the surrounding row opens the source chooser instead.
            case R.id.avatar_iv:
                intent = new Intent(getContext(), ScreenShotsActivity.class);
                intent.putExtra("url", user.getAvatar());
                intent.putExtra("thumbUrl", user.getAvatarThumb());
                intent.putExtra("imageType", 0);
                startActivity(intent);
                break;
            case R.id.avatar_ll:
                // A new chooser is built on each click, unlike the sex dialog; position 0 picks
                // from the gallery and position 1 takes a photo.
                final ListDialog listDialog = new ListDialog(getContext());
                listDialog.setCanceledOnTouchOutside(true);
                listDialog.setListItem(new String[]{getString(R.string.attach_picture),
                                getString(R.string.attach_take_pic)
                        },
                        new AdapterView.OnItemClickListener() {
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
                        }
                );
                listDialog.show();

                break;
            case R.id.username_ll:
                intent = new Intent(getContext(), FirstSettingActivity.class);
                // The first-setting screen is opened with skipping turned off, and its result only
                // triggers a label refresh in onActivityResult.
                intent.putExtra("hasSkip", false);
                startActivityForResult(intent, REQUEST_CODE_USERNAME);
                break;
            case R.id.sex_ll:
                // The isShowing checks keep repeated taps from showing a dialog a second time.
                if (!sexDialog.isShowing()) {
                    sexDialog.show();
                }
                break;
            case R.id.birth_ll:
                if (!datePickerDialog.isShowing()) {
                    datePickerDialog.show();
                    // The window is stretched to full width after show, matching the bottom
                    // gravity set in initData.
                    datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//这行代码最好放在.show()后面
                }
                break;
            case R.id.location_ll:
                intent = new Intent(getContext(), CountryActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
                break;
            case R.id.sig_ll:
                intent = new Intent(getContext(), SigActivity.class);
                startActivityForResult(intent, REQUEST_CODE_STATUS);
                break;
            case R.id.nick_ll:
                intent = new Intent(getContext(), EditProfileNickNameActivity.class);
                startActivityForResult(intent, REQUEST_CODE_NICKNAME);
                break;
            case R.id.logout:
                logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Every handled code dismisses the progress dialog first, including updates that never
        // showed it.
        progressDialog.dismiss();
        switch (msg.what) {
            // The error codes from the nickname, sex, birthday and other updates share one toast.
            // The success codes 74 and 76 fall to default, since their labels were already set
            // when the value was picked.
            case 37:
            case 39:
            case 75:
            case 77:
                ToastUtils.showShort(R.string.set_error);
                break;
            case 38:
                // The success branches read the value back from the cached user, not from the text
                // that was sent.
                nick_tv.setText(user.getNickName());
                break;
            case 96:
                location_tv.setText(user.getLocation());
                break;
            case 97:
            case 99:
                ToastUtils.showShort(R.string.set_error);
                break;
            case 98:
                sig_tv.setText(user.getSig());
                break;
            default:
                break;
        }
    }

    /**
     * Sign-out goes through the app component's account logic directly instead of the injected
     * field.
     */
    public void logout() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        DaggerApplication.getAppComponent().getAccountLogic().signOut(new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                Intent intent = new Intent(getContext(), SignInActivity.class);
                // NEW_TASK with CLEAR_TASK removes the current task's activities, so Back from the
                // sign-in screen cannot return to this profile.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            protected void onProxyError(Object error) {
                // On failure only the progress dialog is dismissed; no message is shown and the
                // user stays signed in on this screen.
                progressDialog.dismiss();
            }
        });
    }
}
