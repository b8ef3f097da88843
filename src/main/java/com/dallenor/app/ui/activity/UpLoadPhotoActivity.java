package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.app.ui.adapter.PhotoTagAdapter;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.PhotoTagEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityUploadPhotoBinding;

/**
 * Posts the image at the IMAGE_PATH extra with a description of up to 300 characters and a chosen
 * tag. On success the new entity is returned as the "user_trend" result.
 */
public class UpLoadPhotoActivity extends BaseAppCompatActivity implements TextWatcher {

    public static final String IMAGE_PATH = "image_path";

    private static final int MAX_WORD_COUNT = 300;

    @Inject
    IPhotoWallLogic mPhotoWallLogic;

    private ActivityUploadPhotoBinding mBinding;
    private EditText mEditView;
    private ImageView mImageView;

    private TextView mWordCount;

    private ImageLoader mImageLoader;

    private DisplayImageOptions mDisplayImageOptions;

    private String mImagePath;

    private List<PhotoTagEntity> mList;

    private PhotoTagAdapter mPhotoTagAdapter;

    private boolean mUpLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityUploadPhotoBinding) TypeFaceDataBindingUtil.setContentView(this, R.layout.activity_upload_photo);

        setSupportActionBar(mBinding.toolbar);

        // Injection must come before initData, which reads the photo wall tags through
        // mPhotoWallLogic.
        initLogic();

        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mEditView = mBinding.editText;
        mWordCount = mBinding.wordCount;
        mImageView = mBinding.imageView;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void initListener() {
        mEditView.addTextChangedListener(this);
        mBinding.update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder tag with id -1, so no real tag has been picked
                // yet.
                int position = mBinding.spinner.getSelectedItemPosition();
                PhotoTagEntity photoTagEntity = mList.get(position);
                if (-1 == photoTagEntity.getTagId()) {
                    ToastUtils.showShort(R.string.no_tag);
                    return;
                }

                if (mEditView.getText().length() <= 0) {
                    ToastUtils.showShort(R.string.desc_empty);
                    return;
                }

                // mUpLoading blocks a second post while one is in flight. It is reset only on
                // error, because success finishes the activity.
                if (true == mUpLoading) {
                    return;
                }
                mUpLoading = true;
                PhotoTagEntity tagEntity = mList.get(position);
                mPhotoWallLogic.postUserTrend(mImagePath,
                                              mEditView.getEditableText().toString(),
                                              tagEntity.getTagId(),
                                              null,
                                              new ProxyLogicCallBack<UserTrendEntity>(getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(UserTrendEntity entity) {
                        ToastUtils.showShort(R.string.upload_hint);

                        Intent intent = new Intent();
                        intent.putExtra("user_trend", entity);
                        setResult(RESULT_OK, intent);

                        finish();
                    }

                    @Override
                    protected void onProxyError(Object o) {
                        mUpLoading = false;
                    }
                });
            }
        });
    }

    private void initLogic() {
        DaggerApplication.getAppComponent().inject(this);
    }

    private void initData() {
        // Caps input at MAX_WORD_COUNT. onTextChanged shows what is left, so 120 characters typed
        // shows 180.
        mEditView.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(MAX_WORD_COUNT)
        });
        mImageLoader = ImageLoaderUtil.getImageLoader();

        // RGB_565 uses 2 bytes per pixel instead of 4, and neither cache keeps a copy of the
        // preview.
        mDisplayImageOptions =
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
                .cacheOnDisk(false).build();

        Intent intent = getIntent();
        mImagePath = intent.getStringExtra(IMAGE_PATH);

        mList = new ArrayList<>();

        mPhotoTagAdapter = new PhotoTagAdapter(this, mList);
        mBinding.spinner.setAdapter(mPhotoTagAdapter);

        mWordCount.setText(String.valueOf(MAX_WORD_COUNT));

        mImageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(mImagePath), mImageView, mDisplayImageOptions);

        this.initPhotoWallTags();
    }

    /**
     * Builds the spinner list with the placeholder first, followed by the stored tags minus the
     * first home tag.
     */
    private void initPhotoWallTags() {
        List<PhotoTagEntity> list = new ArrayList<>();
        PhotoTagEntity selectPhotoTagEntity = new PhotoTagEntity(-1);
        selectPhotoTagEntity.setName(getString(R.string.select));
        list.add(selectPhotoTagEntity);


        List<PhotoTagEntity> mPhotoWallTagEntityList = mPhotoWallLogic.getPhotoWallTags();

        list.addAll(mPhotoWallTagEntityList);

        for (PhotoTagEntity photoTagEntity : list) {
            if (photoTagEntity.isHome()) {
                list.remove(photoTagEntity);
                // The break matters. Going on with the for-each after remove would throw
                // ConcurrentModificationException.
                break;
            }
        }

        // mList is refilled in place rather than replaced, because the adapter was built with this
        // same instance.
        this.mList.clear();
        this.mList.addAll(list);

        this.mPhotoTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mWordCount.setText(String.valueOf(MAX_WORD_COUNT - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
