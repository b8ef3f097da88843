/*
 * Shows the signed-in user's profile and lets them change avatar, nickname, sex, birth date (with
 * its constellation), location and signature, and start a password reset, sign-out or logoff.
 * onCreate gets the account logic, binds views and builds the reusable dialogs, and onResume fills
 * the views from a UserInfoEntity read once in initData. Each edit arrives through a dialog
 * listener or onActivityResult, updates its view at once, then sends updateUserInfo an entity
 * holding only the uid and the changed field. Results return through ProxyLogicCallBack
 * subclasses, either as handler message codes read by handleMessage or as Runnables posted to the
 * same handler. Avatar changes write a small and a large compressed copy of the picked image and
 * upload the large one.
 */
package mobi.obreto.gsp.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.app.ui.activity.EditProfileNickNameActivity;
import com.dallenor.app.ui.activity.ForgotPasswordActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.lanvinor.tihochat.ui.activity.BindListActivity;
import com.lanvinor.tihochat.ui.diaglog.NormalDialog;
import com.lanvinor.tihochat.ui.diaglog.NormalDialogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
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
import mobi.obreto.gsp.ui.dialog.ListDialog;
import mobi.obreto.gsp.ui.dialog.ProgressDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles its own clicks: initView, and refreshUser for the username row, register this activity,
 * and onClick dispatches on the clicked view's id.
 */
public class SettingsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ListDialog sexDialog;
    /**
     * Built once in initData; onClick reuses the same instance, so the picker keeps the last
     * chosen date between openings.
     */
    DatePickerDialog datePickerDialog;
    private TextView nick_tv, userName_tv, phone_tv, sex_tv, location_tv, birth_tv, constellation_tv, sig_tv;
    private PorterShapeImageView avatar_iv;

    /**
     * Request codes for startActivityForResult and onActivityResult; they must stay distinct
     * because onActivityResult picks its branch by this value alone.
     */
    private static final int REQUEST_CODE_LOCAL = 1;
    private static final int REQUEST_CODE_DEFAULT = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_CODE_USERNAME = 4;
    private static final int REQUEST_CODE_LOCATION = 5;
    private static final int REQUEST_CODE_STATUS = 6;
    private static final int REQUEST_CODE_NICKNAME = 7;
    /**
     * Created once in initData and not cancelable by the user. Avatar uploads show it, and posted
     * Runnables or handleMessage dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Display options with the default avatar as placeholder, built in initData and used by
     * refreshUser when loading the avatar URL.
     */
    private DisplayImageOptions options;
    /**
     * Profile snapshot taken once in initData; refreshUser, the dialogs and handleMessage all read
     * from this same object.
     */
    private UserInfoEntity user;
    private TextView dallenor_id;
    private Button logoff;
    private ImageView mUserNameArrow;
    private ImageView mPhoneArrow;
    /**
     * Recreated on each showPop call; the OK button's listener checks this field before acting.
     */
    private PopupWindow mPopupWindow;
    /**
     * Shared by the logoff and logout confirmations. Each click replaces it, and the dialog's own
     * button listeners dismiss whatever instance the field holds when they run.
     */
    private NormalDialog normalDialog;

    /**
     * onCreate also assigns this from the application component, so it is set before initData
     * reads the current user whether or not injection has run.
     */
    @Inject
    IAccountLogic mAccountLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Must come before initData, which reads the current user through this logic.
        mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();

        // Views are bound before any dialog or refresh can write to the TextViews.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the edit screens, so shown values are
        // redrawn from the cached user object.
        refreshUser();
    }

    /**
     * Receives the codes sent by the update callbacks. Each pair is success then error: 38/39
     * nickname, 74/75 sex, 76/77 birth, 96/97 location, 98/99 signature. Every error code shows
     * the same set_error toast.
     */
    @Override
    protected void handleMessage(Message msg) {
        // Dismissed for every message, including those from updates that never showed the dialog.
        progressDialog.dismiss();
        switch (msg.what) {
            case 37:
                ToastUtils.showShort(R.string.set_error);
                break;
            case 38:
                // Redraws from the cached user object, not from the nickname string that was just
                // sent.
                nick_tv.setText(user.getNickName());
                break;
            case 39:
                ToastUtils.showShort(R.string.set_error);
                break;
            case 96:
                location_tv.setText(user.getLocation());
                break;
            case 97:
                ToastUtils.showShort(R.string.set_error);
                break;
            // Sex success needs no view work, since the dialog listener already set sex_tv before
            // uploading.
            case 74:
                break;
            case 75:
                ToastUtils.showShort(R.string.set_error);
                break;
            // Birth success likewise needs nothing; birth_tv and constellation_tv were set before
            // the upload started.
            case 76:

                break;
            case 77:
                ToastUtils.showShort(R.string.set_error);
                break;
            case 98:
                sig_tv.setText(user.getSig());
                break;
            case 99:
                ToastUtils.showShort(R.string.set_error);
                break;
        }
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
     * init views
     */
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
        logoff = (Button) findViewById(R.id.logoff);


        findViewById(R.id.avatar_ll).setOnClickListener(this);
        findViewById(R.id.nick_ll).setOnClickListener(this);
        findViewById(R.id.sex_ll).setOnClickListener(this);
        findViewById(R.id.birth_ll).setOnClickListener(this);
        findViewById(R.id.location_ll).setOnClickListener(this);
        findViewById(R.id.sig_ll).setOnClickListener(this);
        findViewById(R.id.pwd_ll).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.logoff).setOnClickListener(this);
        avatar_iv.setOnClickListener(this);


        // The toolbar field is assigned inline while being installed as the support action bar.
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar));
    }

    private void initData() {
        // Read only here. onResume's refreshUser reuses this object instead of asking the account
        // logic again.
        user = mAccountLogic.getCurrentUser().getUserInfo();

        // initData runs only from onCreate, so each null guard builds its dialog once per activity
        // instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
        }

        if (sexDialog == null) {
            sexDialog = new ListDialog(this);
            // List order fixes the positions the switch below depends on: 0 is male, 1 is female.
            sexDialog.setListItem(new String[]{
                    getString(R.string.male),
                    getString(R.string.female)}, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    int sex = -1;
                    switch (position) {
                        case 0:
                            sex_tv.setText(getString(R.string.male));
                            // The sex is carried as an ordinal and turned back into an enum by
                            // Sex.valueOf(int), so that lookup must accept the ordinal values.
                            sex = Sex.MALE.ordinal();
                            break;
                        case 1:
                            sex_tv.setText(getString(R.string.female));
                            sex = Sex.FEMALE.ordinal();
                            break;
                    }

                    // Partial entity with only uid and sex set, so the update carries just the
                    // changed field.
                    UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
                    userInfoEntity.setSex(Sex.valueOf(sex));
                    // Tied to the activity's lifecycle observable. The outcome reaches
                    // handleMessage as code 74 or 75 through the handler.
                    mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                        @Override
                        protected void onProxySuccess(Void aVoid) {
                            super.onProxySuccess(aVoid);
                            getHandler().sendEmptyMessage(74);
                        }

                        @Override
                        protected void onProxyError(Object what) {
                            super.onProxyError(what);
                            getHandler().sendEmptyMessage(75);
                            Logger.w("上传性别失败 " + what.toString());
                        }
                    });

                    // Closed right after the request starts, without waiting for its result. On
                    // failure sex_tv still shows the new choice and only a toast appears.
                    sexDialog.dismiss();
                    mAccountLogic.getCurrentUser();
                }
            });
        }

        if (datePickerDialog == null) {
            // Opens on 2000, month 0, day 1; DatePickerDialog counts months from zero, so this is
            // the first of January.
            datePickerDialog = new DatePickerDialog(SettingsActivity.this, R.style.Dialog_Date,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datePicker, int year1,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based. It is passed unchanged to
                            // getCalendarString, while getConstellation gets monthOfYear + 1:
                            // picking 21 March gives monthOfYear 2, so getConstellation(3, 21).
                            String birth = DateUtils.getCalendarString(year1, monthOfYear,
                                    dayOfMonth);

                            // Uploads only when no birth is stored or the formatted string
                            // differs, so re-picking the stored date sends nothing.
                            if (TextUtils.isEmpty(user.getBirth())
                                    || !birth.equals(user.getBirth())) {
                                birth_tv.setText(birth);
                                int constellation = DateUtils.getConstellation(monthOfYear + 1,
                                        dayOfMonth);
                                // The returned index is used directly into the constellations
                                // array and into Constellation.valueOf, so both must share the
                                // same order.
                                String[] constellArray = getResources().getStringArray(R.array.constellations);
                                constellation_tv.setText(constellArray[constellation]);

                                UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
                                userInfoEntity.setBirth(birth);
                                userInfoEntity.setConstellation(Constellation.valueOf(constellation));
                                mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                                    @Override
                                    protected void onProxySuccess(Void aVoid) {
                                        super.onProxySuccess(aVoid);
                                        getHandler().sendEmptyMessage(76);
                                    }

                                    @Override
                                    protected void onProxyError(Object what) {
                                        super.onProxyError(what);
                                        getHandler().sendEmptyMessage(77);
                                        Logger.w("上传生日失败 " + what.toString());
                                    }
                                });
                            }
                        }
                    }, 2000, 0, 1);
            // Anchored to the bottom of the screen. Width is set in onClick after each show,
            // because setLayout only applies once the window is shown.
            datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
            // setMaxDate exists from API 11 on. The limit is the time this dialog was created, so
            // future dates cannot be picked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        }

        options = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    /**
     * Copies the cached user into the views. Empty text fields keep what the layout or an earlier
     * edit put there.
     */
    private void refreshUser() {
        // username
        if (!TextUtils.isEmpty(user.getUserName())) {
            userName_tv.setText(user.getUserName());
            // With a username set, the row is disabled and its arrow hidden. Without one, the row
            // gets this activity as its click listener, which opens FirstSettingActivity.
            findViewById(R.id.username_ll).setEnabled(false);
            mUserNameArrow.setVisibility(View.GONE);
        } else {
            findViewById(R.id.username_ll).setEnabled(true);
            findViewById(R.id.username_ll).setOnClickListener(this);
            mUserNameArrow.setVisibility(View.VISIBLE);
        }

        // nick
        if (!TextUtils.isEmpty(user.getNickName())) {
            nick_tv.setText(user.getNickName());
        }
        if (!TextUtils.isEmpty("" + user.getPhone())) {
            phone_tv.setText("" + user.getPhone());
            mPhoneArrow.setVisibility(View.GONE);
        } else {
            mPhoneArrow.setVisibility(View.VISIBLE);
        }

        // sex
        if (user.getSex().ordinal() == Sex.MALE.ordinal()) {
            sex_tv.setText(R.string.male);
        } else if (user.getSex().ordinal() == Sex.FEMALE.ordinal()) {
            sex_tv.setText(R.string.female);
        } else {
            sex_tv.setText(getString(R.string.unknown));
        }

        // location
        if (!TextUtils.isEmpty(user.getLocation())) {
            location_tv.setText(user.getLocation());
        }

        // birth
        if (!TextUtils.isEmpty(user.getBirth())) {
            birth_tv.setText(user.getBirth());
        }

        // constellation
        if (user.getConstellation().ordinal() != Constellation.EMPTY.ordinal()) {
            String[] constellArray = getResources().getStringArray(R.array.constellations);
            constellation_tv.setText(constellArray[user.getConstellation().ordinal()]);
        }

        // status
        if (!TextUtils.isEmpty(user.getSig())) {
            sig_tv.setText(user.getSig());
        }

        //id
        dallenor_id.setText(user.getUid());

        // avatar
        ImageLoaderUtil
                .displayImage(user.getAvatar(), avatar_iv, options, R.drawable.default_avatar);
    }


    /**
     * select picture frome local image
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }


    /**
     * Set just before the camera is launched so onActivityResult can find the photo. It keeps the
     * last file created, even after a cancelled capture.
     */
    private File cameraFile;

    /**
     * select picture frome camera
     */
    private void selectPicFromCamera() {
        // Request code 1000 links to onPermissionsGranted, which calls this method again, so the
        // capture resumes once the permission is granted.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission),
                    1000,
                    Manifest.permission.CAMERA);
            return;
        }

        // The photo is written under PathUtils.cameraImagePath, so capture stops with a toast when
        // that storage is missing.
        if (!SystemUtils.isExitsSdcard()) {
            Toast.makeText(this, getResources().getString(R.string.sd_card_does_not_exist),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // From Android N a file: Uri given to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used. Its authority must match a provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(SettingsActivity.this,
                    "com.hongxiang.child.protect.provider", cameraFile = new File(PathUtils.cameraImagePath,
                            GSPSharedPreferences.getInstance().getUid()
                                    + System.currentTimeMillis() + ".jpg"));
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT
                            , imageUri), REQUEST_CODE_CAMERA);
        } else {
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(cameraFile = new File(PathUtils.cameraImagePath,
                                    GSPSharedPreferences.getInstance().getUid()
                                            + System.currentTimeMillis() + ".jpg"))),
                    REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 1000 is the only request code this activity uses for the camera permission.
        if (requestCode == 1000){
            selectPicFromCamera();
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(requestCode == 1000){
            // Only a denied CAMERA entry raises the always-denied dialog. Other permissions in the
            // list are ignored.
            for(String deniedPermissions:perms){
                if(deniedPermissions.equals(Manifest.permission.CAMERA)){
                    showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                }
            }
        }
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, a cancelled pick or capture for example, is dropped for
        // every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCAL: // set avatar frome local image
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendPicByUri(selectedImage);
                        }
                    }
                    break;
                case REQUEST_CODE_DEFAULT: // set avatar from package
                    // The drawable id defaults to -1 when the extra is absent. The URL string is
                    // what gets uploaded, and the local drawable is shown only when a real id came
                    // back.
                    final int selectDrawableId = data.getIntExtra("selectDrawableId", -1);
                    final String selectDrawableUrl = data.getStringExtra("selectDrawableUrl");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    mAccountLogic.uploadUserIcon(selectDrawableUrl, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                        @Override
                        protected void onProxySuccess(Void aVoid) {
                            super.onProxySuccess(aVoid);
                            // View updates and the dismiss run through the handler instead of
                            // directly inside the callback.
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
                        protected void onProxyError(Object what) {
                            super.onProxyError(what);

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
                case REQUEST_CODE_CAMERA: // set avatar from camera
                    // The camera app can report OK without having written the file, so the upload
                    // starts only when the file exists.
                    if (cameraFile != null && cameraFile.exists()) {
                        uploadIcon(cameraFile.getAbsolutePath());
                    }
                    break;

                case REQUEST_CODE_USERNAME:
                    // Reads the cached user, not the returned intent, to decide what username to
                    // show.
                    if (!TextUtils.isEmpty(user.getUserName())) {
                        userName_tv.setText(user.getUserName());
                    }
                    break;

                case REQUEST_CODE_LOCATION:
                    // The extra keys location, text and nickname must match the ones the child
                    // screens put. An empty value skips both the view update and the upload.
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        location_tv.setText(location);
                        uploadLocation(location);
                    }
                    break;
                case REQUEST_CODE_STATUS:
                    String sig = data.getStringExtra("text");
                    if (!TextUtils.isEmpty(sig)) {
                        sig_tv.setText(sig);
                        uploadSig(sig);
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
    }

    /**
     * Select the image from the local
     *
     * @param selectedImage
     */
    private void sendPicByUri(Uri selectedImage) {
        Bitmap uploadBm = null;
        try {
            // Opened read-only through the content resolver. An IOException leaves uploadBm null,
            // which leads to the failure toast below.
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            uploadBm = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (uploadBm == null) {
            ToastUtils.showShort(R.string.upload_icon_fail);
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Both output names come from an MD5 of the Uri path, so picking the same Uri path
            // again overwrites the earlier copies.
            String name = new Md5FileNameGenerator().generate(selectedImage.getPath());
            String thumbFilePath = PathUtils.thumbImagePath + name;
            // Thumbnail bounded by 240 by 320 and main image by 768 by 1280. Only the 768 by 1280
            // file is uploaded.
            CompressPicture.instance().compressWithBounds(thumbFilePath, uploadBm, 240.0F,
                    320.0F);
            String imagePath = PathUtils.imagePath + name;
            CompressPicture.instance().compressWithBounds(imagePath, uploadBm, 768.0F,
                    1280.0F);
            // Recycled only after both compressions are done with it; the success path decodes the
            // saved file instead of reusing this bitmap.
            if (!uploadBm.isRecycled()) {
                uploadBm.recycle();
            }
            mAccountLogic.uploadUserIcon(imagePath, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
                @Override
                protected void onProxySuccess(Void aVoid) {
                    super.onProxySuccess(aVoid);
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the compressed file on disk, so the avatar shows the
                            // uploaded version rather than the original.
                            final Bitmap bitmap =
                                    BitmapFactory.decodeFile(imagePath);
                            avatar_iv.setImageBitmap(bitmap);
                            progressDialog.dismiss();
                        }
                    });
                }

                @Override
                protected void onProxyError(Object what) {
                    super.onProxyError(what);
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
    }


    /**
     * Called after location_tv already shows the new value. The outcome arrives as code 96, which
     * redraws from the cached user, or 97, which shows a toast.
     */
    private void uploadLocation(final String location) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setLocation(location);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                super.onProxySuccess(aVoid);
                getHandler().sendEmptyMessage(96);
            }

            @Override
            protected void onProxyError(Object what) {
                super.onProxyError(what);
                getHandler().sendEmptyMessage(97);
                Logger.w("上传位置失败 " + what.toString());

            }
        });
    }

    /**
     * Same pattern as uploadLocation for the signature, answered by codes 98 or 99.
     */
    private void uploadSig(final String sig) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setSig(sig);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                super.onProxySuccess(aVoid);
                getHandler().sendEmptyMessage(98);
            }

            @Override
            protected void onProxyError(Object what) {
                super.onProxyError(what);
                getHandler().sendEmptyMessage(99);
                Logger.w("上传个性签名失败 " + what.toString());

            }
        });
    }

    /**
     * upload icon
     */
    private void uploadIcon(String path) {
        // Shown before the compression work, so the wait covers both compression and upload.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        String name = new Md5FileNameGenerator().generate(path);
        String thumbFilePath = PathUtils.thumbImagePath + name;
        CompressPicture.instance().compressWithBounds(thumbFilePath, path, 240.0F,
                320.0F);
        String imagePath = PathUtils.imagePath + name;
        CompressPicture.instance().compressWithBounds(imagePath, path, 768.0F,
                1280.0F);

        mAccountLogic.uploadUserIcon(imagePath, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                super.onProxySuccess(aVoid);
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap =
                                BitmapFactory.decodeFile(imagePath);
                        avatar_iv.setImageBitmap(bitmap);
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            protected void onProxyError(Object what) {
                super.onProxyError(what);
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

    /**
     * Success sends code 38 and also posts a BusData tagged POST_BIND_USER with value 1 for any
     * RxBus subscribers. Failure sends 39.
     */
    private void uploadNickname(final String nickname) {
        UserInfoEntity userInfoEntity = new UserInfoEntity(user.getUid());
        userInfoEntity.setNickName(nickname);
        mAccountLogic.updateUserInfo(userInfoEntity, new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                super.onProxySuccess(aVoid);
                getHandler().sendEmptyMessage(38);
                RxBus.post(new BusData("POST_BIND_USER",1));
            }

            @Override
            protected void onProxyError(Object what) {
                super.onProxyError(what);
                getHandler().sendEmptyMessage(39);
                Logger.w("上传昵称失败 " + what.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for confirmation first; only the OK button calls logoff, and both buttons close
            // the dialog.
            case R.id.logoff:
                normalDialog = NormalDialogUtils.createNormalDialog(this,
                        null,
                        getString(R.string.logoff_account_tip),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消
                                normalDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //logoff
                                logoff();
                                normalDialog.dismiss();
                            }
                        });
                normalDialog.show();
                break;

            // Same confirmation pattern as logoff, but OK calls logout.
            case R.id.logout:
                normalDialog = NormalDialogUtils.createNormalDialog(this,
                        null,
                        getString(R.string.exit_account_tip),
                        getString(R.string.cancel),
                        getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消
                                normalDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //logout
                                logout();
                                normalDialog.dismiss();
                            }
                        });
                normalDialog.show();
                break;
            // Started without a result code, so nothing on this screen refreshes because of it.
            case R.id.pwd_ll:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.avatar_ll:
                // A fresh chooser on each click. Position 0 picks from the gallery, 1 opens the
                // camera; when the camera permission is missing, that call only requests it.
                final ListDialog dialog = new ListDialog(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setListItem(new String[]{
                        getString(R.string.attach_picture),
                        getString(R.string.attach_take_pic)}, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            selectPicFromLocal();
                            dialog.dismiss();
                        } else if (position == 1) {
                            selectPicFromCamera();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.avatar_iv:
                // Passes the avatar URL, thumbnail URL and imageType 0 to the viewer; nothing
                // comes back.
                Intent viewAvatarIntent = new Intent(this, ScreenShotsActivity.class);
                viewAvatarIntent.putExtra("url", user.getAvatar());
                viewAvatarIntent.putExtra("thumbUrl", user.getAvatarThumb());
                viewAvatarIntent.putExtra("imageType", 0);
                startActivity(viewAvatarIntent);
                break;
            case R.id.nick_ll:
                Intent niceNameIntent = new Intent(this, EditProfileNickNameActivity.class);
                startActivityForResult(niceNameIntent, REQUEST_CODE_NICKNAME);
                break;
            case R.id.sex_ll:
                // The isShowing checks here and for the date picker stop a second tap from showing
                // the same dialog twice.
                if (!sexDialog.isShowing()) {
                    sexDialog.show();
                }
                break;
            case R.id.location_ll:
                Intent countryIntent = new Intent(this, CountryActivity.class);
                startActivityForResult(countryIntent, REQUEST_CODE_LOCATION);
                break;
            case R.id.sig_ll:
                Intent sigIntent2 = new Intent(this, SigActivity.class);
                startActivityForResult(sigIntent2, REQUEST_CODE_STATUS);
                break;
            case R.id.birth_ll:
                if (!datePickerDialog.isShowing()) {
                    datePickerDialog.show();
                    // Called after show so the picker window spans the full screen width.
                    datePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            case R.id.username_ll:
                // Reachable only when refreshUser found no username. hasSkip is false, and the
                // result returns under REQUEST_CODE_USERNAME.
                Intent usernameIntent = new Intent(this, FirstSettingActivity.class);
                usernameIntent.putExtra("hasSkip", false);
                startActivityForResult(usernameIntent, REQUEST_CODE_USERNAME);
                break;
            default:
                break;
        }

    }
    /**
     * Sends the stored token to the account logic's logoff. Success replaces the task with
     * SignInActivity; on failure, only an error whose string form equals "500" shows the popup,
     * and any other error is just logged.
     */
    private void logoff() {
        DaggerApplication.getAppComponent().getAccountLogic().logoff(GSPSharedPreferences.getInstance().getToken(), new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                Intent intent = new Intent(SettingsActivity.this, SignInActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, before SignInActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            protected void onProxyError(Object what) {
                Log.d("SettingsActivity", "what: " + what);
                if (TextUtils.equals(what.toString(), "500")) {
                    showPop();
                }
            }
        });

    }

    /**
     * Signs out through the account logic. Success goes to SignInActivity on a cleared task, and
     * errors are ignored with no message.
     */
    private void logout() {
        DaggerApplication.getAppComponent().getAccountLogic().signOut(new ProxyLogicCallBack<Void>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                Intent intent = new Intent(SettingsActivity.this, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            protected void onProxyError(Object what) {

            }
        });
    }

    /**
     * Builds a full-screen popup from dialog_tip_zhuxiao with a transparent background. Being
     * focusable and outside-touchable lets a tap outside or the back key close it.
     */
    private void showPop() {
        LayoutInflater inflater = TypeFaceLayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_tip_zhuxiao, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the popup is showing: it opens BindListActivity and then closes
                // the popup.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    Intent intent = new Intent(SettingsActivity.this, BindListActivity.class);
                    startActivity(intent);
                    mPopupWindow.dismiss();
                }
            }
        });
        // The logoff button only supplies the window to attach to; the popup is centered in that
        // window.
        mPopupWindow.showAtLocation(logoff, Gravity.CENTER, 0, 0);

    }
}
