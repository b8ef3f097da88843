/*
 * Home screen built from a collapsing toolbar over a list of feature entries, where each entry
 * opens a screen or sends a command to the bound device. Entries come from two parallel resource
 * arrays of names and icons, and onClick routes a tap by the entry's icon resource id. Toolbar
 * items open the QR scanner, guarded by the camera permission under request code 1000, or the bind
 * screen; the navigation button opens the bind list only when a bind token is stored. Device
 * commands go through HomeViewModel and are observed with a loading dialog, and when the device is
 * reported offline offerSms asks the user whether to send an SMS instead.
 */
package com.lanvinor.tihochat.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.base.BaseCommandFragment;
import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.ui.activity.BindActivity;
import com.lanvinor.tihochat.ui.activity.callup.CallUpActivity;
import com.lanvinor.tihochat.ui.activity.message.ClearMessageActivity;
import com.lanvinor.tihochat.ui.activity.BindListActivity;
import com.lanvinor.tihochat.ui.activity.QRcodeActivity;
import com.lanvinor.tihochat.ui.activity.alarm.AlarmActivity;
import com.lanvinor.tihochat.ui.activity.callforwarding.CallForwardingActivity;
import com.lanvinor.tihochat.ui.activity.location.LocationActivity;
import com.lanvinor.tihochat.ui.activity.remind.RemindActivity;
import com.lanvinor.tihochat.ui.activity.scene.SceneModeActivity;
import com.lanvinor.tihochat.ui.activity.vol.VolumeActivity;
import com.lanvinor.tihochat.ui.adapter.HomeRecyclerViewAdapter;
import com.lanvinor.tihochat.ui.model.HomeViewModel;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;
import com.dallenor.core.util.DensityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.FragmentHomeBinding;
import mobi.obreto.gsp.databinding.ItemMainGridviewBinding;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseCommandFragment implements OnItemViewClick<Integer> {

    private AlertDialog timingDialog;
    private HomeRecyclerViewAdapter mRecyclerAdapter;
    private AlertDialog shutDownDialog;
    private FragmentHomeBinding binding;
    private HomeViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout through data binding; initAdapter and the title listener later reach
        // the toolbar, app bar and list through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The view model is scoped to this fragment, and each device command below is requested
        // from it.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        // The binding's toolbar becomes the support action bar only when the host is an
        // AppCompatActivity, which routes its menu through the options menu callbacks.
        if (getActivity() instanceof AppCompatActivity) {
            Log.d("HomeFragment", "onViewCreated: ");
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_bind_contact, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Same handling as the toolbar listener in initAdapter: with camera permission the QR
        // scanner opens at once; otherwise permission is requested under code 1000 and
        // onPermissionsGranted opens the scanner later.
        if (item.getItemId() == R.id.menu_VCcode) {
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                Intent intent = new Intent();
                intent.setClass(getContext(), QRcodeActivity.class);
                startActivity(intent);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission), 1000, Manifest.permission.CAMERA);
            }
        } else if (item.getItemId() == R.id.menu_code) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BindActivity.class);
            startActivity(intent);
        }
        // Returning true marks every item as handled here.
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 1000 is the camera request made for the QR scanner; any other code is handed to the
        // base class.
        if (requestCode == 1000) {
            Intent intent = new Intent();
            intent.setClass(getContext(), QRcodeActivity.class);
            startActivity(intent);
        } else {
            super.onPermissionsGranted(requestCode, perms);
        }
    }

    /**
     * Shows an alert whose button opens this app's system settings page, so the user can grant the
     * permission by hand.
     */
    private void showAlwayDeniedDialog(String tips) {
        AlertDialogUtils.showNormalAlert(getContext(), getString(R.string.permission_tip), tips,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转应用详情页，手动授权
                        startActivity(StartActivityUtil.getAppDetailSettingIntent(getContext()));
                    }
                }, null, false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1000) {
            // Only the camera entry in the denied list is acted on; any other entries are ignored.
            for (String perm : perms) {
                if (perm.equals(Manifest.permission.CAMERA)) {
                    //判断SDK版本（23版本以上权限处理），否则弹框提示用户前往手动授权
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (EasyPermissions.somePermissionDenied(this, perm)) {
                            // 权限请求失败，重新请求
                            EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission), 1000, Manifest.permission.CAMERA);
                        } else {
                            //被拒绝且不再提醒
                            showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                        }
                    } else {
                        showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                    }
                }
            }
        } else {
            super.onPermissionsDenied(requestCode, perms);
        }
    }

    /** 标题栏偏移量 */
    private final AppBarLayout.OnOffsetChangedListener titleOffsetChangListener = new AppBarLayout.OnOffsetChangedListener() {
        // -1 marks the range as not read yet; it is read from the app bar on the first offset
        // callback and reused after that.
        int scrollRange = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (scrollRange == -1) {
                scrollRange = appBarLayout.getTotalScrollRange();
            }
            //当标题栏已折叠或折叠时改变标题栏
            if (scrollRange + verticalOffset < DensityUtil.dp2px(8)) {
                //折叠
                binding.collapsingToolbar.setTitle(GSPSharedPreferences.getInstance().getNickName());
            } else {
                //展开
                binding.collapsingToolbar.setTitle(GSPSharedPreferences.getInstance().getNickName());
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The list, app bar listener and toolbar menu are set up once the view exists.
        initAdapter();
    }

    private void initAdapter() {
        String[] menuName = getResources().getStringArray(R.array.menu_name);
        // Icon ids come from a typed array parallel to menu_name, so entry i pairs name i with
        // icon i; an entry without a resource id is read as 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.menu_icon);
        int[] menuIcon = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            menuIcon[i] = id;
        }
        // Hands the TypedArray back to the resources system; it must not be read after this, which
        // is why the ids are copied into menuIcon first.
        ta.recycle();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new HomeRecyclerViewAdapter(menuName, menuIcon);
        // The grid layout is inflated against the list without being attached, then installed as
        // the adapter's header view and raised by 3dp of elevation.
        ItemMainGridviewBinding headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_main_gridview, binding.recyclerView, false);
        ViewCompat.setElevation(headViewBinding.bk, DensityUtil.dp2px(3));
        mRecyclerAdapter.setHeaderView(headViewBinding.getRoot());
        mRecyclerAdapter.setOnItemViewClick(this);
        binding.recyclerView.setAdapter(mRecyclerAdapter);

        // The listener is a single field instance that resets the collapsing toolbar title on
        // every offset change.
        binding.appBar.addOnOffsetChangedListener(titleOffsetChangListener);

        // Clears any items already on the toolbar before inflating, because inflateMenu adds to
        // the current menu rather than replacing it.
        binding.toolbar.getMenu().clear();
        binding.toolbar.inflateMenu(R.menu.fragment_bind_contact);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Mirrors onOptionsItemSelected; HomeFragment.this is passed because the
                // permission request needs the fragment, not this anonymous listener.
                if (item.getItemId() == R.id.menu_VCcode) {
                    if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), QRcodeActivity.class);
                        startActivity(intent);
                    } else {
                        EasyPermissions.requestPermissions(HomeFragment.this, getString(R.string.app_camera_Permission), 1000, Manifest.permission.CAMERA);
                    }
                } else if (item.getItemId() == R.id.menu_code) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BindActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only bind token means no device is bound, so a toast is
                // shown instead of opening the bind list.
                if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                    ToastUtils.showLong(R.string.bind_null);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BindListActivity.class);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Routes a list tap by the icon drawable id the adapter passes, so each icon in menu_icon
     * needs its own entry here; an icon without a case does nothing.
     */
    @Override
    public void onClick(View view, Integer resId) {
        switch (resId) {
            case R.drawable.icon_setting_alarm_clock:
                startActivity(new Intent(getActivity(), AlarmActivity.class));
                break;
            case R.drawable.icon_remind_and_read:
                startActivity(new Intent(getActivity(), RemindActivity.class));
                break;
            case R.drawable.icon_call_forwarding:
                startActivity(new Intent(getActivity(), CallForwardingActivity.class));
                break;
            case R.drawable.icon_location:
                startActivity(new Intent(getActivity(), LocationActivity.class));
                break;
            case R.drawable.icon_volume:
                startActivity(new Intent(getActivity(), VolumeActivity.class));
                break;
            case R.drawable.icon_setting_contextual_model:
                startActivity(new Intent(getActivity(), SceneModeActivity.class));
                break;
            case R.drawable.icon_remote:
                // 2002 is passed, so the start-message step that success runs only for 2001 is
                // skipped and success just shows the toast.
                uploadRemoteTiming(2002);
                break;
            case R.drawable.icon_message:
                startActivity(new Intent(getActivity(), ClearMessageActivity.class));
                break;
            case R.drawable.icon_call_up:
                startActivity(new Intent(getActivity(), CallUpActivity.class));
                break;
            case R.drawable.icon_find://查找手机
                // Also passes 2002, so success shows only the toast.
                FindPhone(2002);
                break;
            case R.drawable.icon_shutdown:
                // The power-off command is observed with a loading dialog. Success shows a toast,
                // and an offline device leads to the SMS offer with powerOff true.
                liveDataLoadingObserve(viewModel.uploadPowerOff(), new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                    }

                    @Override
                    protected void offline(String msg) {
                        offerSms(true);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still showing, so it does not outlive the fragment.
        if (shutDownDialog != null && shutDownDialog.isShowing()) {
            shutDownDialog.dismiss();
        }
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The device is offline: offers the command by SMS. The server keeps a command for the device, so the SMS wakes
     * it to take it; the power-off SMS is the command itself.
     */
    private void offerSms(final boolean powerOff) {
        // show is called on the dialog returned by the helper; the dialog's button sends the SMS.
        AlertDialogUtils.showMessageDialog(getContext(), R.string.offline_sms, R.string.send_sms,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag picks which SMS is sent; both send methods are inherited, since
                        // this class does not define them.
                        if (powerOff) {
                            sendOpePowerMessage();
                        } else {
                            sendOpeStartMessage();
                        }
                    }
                }).show();
    }

    /**
     * Sends the remote timing command. On success, operation 2001 also sends the start message and
     * any other value shows only the toast; when the device is offline, the start SMS is offered.
     */
    private void uploadRemoteTiming(int operation) {
        liveDataLoadingObserve(viewModel.uploadRemodeTiming(), new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
            @Override
            protected void success(CommonDataProtos.CommonDataResultProto data) {
                if (operation == 2001) {
                    sendOpeStartMessage();
                }
                ToastUtils.showShort(R.string.operation_success);
            }

            @Override
            protected void offline(String msg) {
                offerSms(false);
            }
        });
    }

    /**
     * Same flow as uploadRemoteTiming, but with the find-phone request from the view model.
     */
    private void FindPhone(int operation) {//查找手机
        liveDataLoadingObserve(viewModel.uploadFindPhone(), new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
            @Override
            protected void success(CommonDataProtos.CommonDataResultProto data) {
                if (operation == 2001) {
                    sendOpeStartMessage();
                }
                ToastUtils.showShort(R.string.operation_success);
            }

            @Override
            protected void offline(String msg) {
                offerSms(false);
            }
        });
    }
}
