/*
 * Runs the free-text complaint screen: a reason editor with a length counter and a four-column
 * grid of up to eight picked image paths, both passed to the view model on submit. The grid
 * adapter and every handler share imageUrls. While fewer than eight pictures are held, its last
 * entry is the "hehe" placeholder, and a tap on that last position opens the picker in append
 * mode. onActivityResult turns the returned Uri into a file path and then appends or replaces an
 * entry. The submit button is enabled when there is text or at least one picture, and disabled
 * when both are empty.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.app.ui.mvvm.adapter.PassengerAdapter;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintOtherViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintOtherViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import java.util.ArrayList;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityComplaintOtherBinding;

public class ComplaintOtherViewLayer extends ViewLayer<ComplaintOtherViewModel> {

    private BaseAppCompatActivity mAppCompatActivity;
    private ActivityComplaintOtherBinding mBinding;
    private IComplaintOtherViewModel mViewModel;
    private IEvent mBtnClick;
    private IEvent mTextChange;
    private ProgressDialog mProgressDialog;
    private PassengerAdapter passengerAdapter;
    /**
     * Picture paths in grid order, the same list object the adapter is given; when the placeholder
     * is present it is always the last entry.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Index of the picture chosen for replacement; it is set before a 1002 pick and read when that
     * result arrives.
     */
    private int poss = 0;

    @Override
    protected void onAttach(ComplaintOtherViewModel viewModel) {
        this.mViewModel = viewModel;
        this.mAppCompatActivity = viewModel.getContainer();
        this.mBinding = TypeFaceDataBindingUtil.setContentView(mAppCompatActivity, R.layout.activity_complaint_other);

        // initView must run before initDataBinding, because initDataBinding wraps the progress
        // dialog that initView creates.
        initView();

        initDataBinding();

        initEventBinding();
    }

    private void initView() {
        mAppCompatActivity.setSupportActionBar(mBinding.toolbar);
        mProgressDialog = ProgressDialogFactory.newInstance(mAppCompatActivity, mAppCompatActivity.getString(R.string.loading));
    }

    private void initDataBinding() {
        // The view model shows and hides the loading dialog through this callback.
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {

        mBtnClick = ViewEventAdapter.onClick(mBinding.submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = mBinding.idEditorDetail.getText().toString();
                // Works on a copy, so stripping the placeholder does not remove the add entry from
                // the list the grid still shows.
                ArrayList<String> photoes = new ArrayList<>();
                photoes.addAll(imageUrls);
                if (photoes.contains("hehe")) {
                    photoes.remove("hehe");
                }
                mViewModel.submit(reason, photoes);
            }
        });


        mTextChange = EditTextEventAdapter.onTextChanged(mBinding.idEditorDetail, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String text) {
                int len = text.length();
                // Shows the current length over 100; for example, 37 characters shows "37/100".
                mBinding.idEditorDetailFontCount.setText(len + "/100");
                // Text enables submit. Clearing the text disables it only when the list holds just
                // the placeholder or nothing, so attached pictures keep submit enabled.
                if(len >0){
                    mBinding.submit.setEnabled(true);
                }else{
                    if(imageUrls.size() <=1){
                        mBinding.submit.setEnabled(false);
                    }
                }
            }
        });

        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mAppCompatActivity.getBaseContext(), 4));
        // Seeds the placeholder so the grid starts with the add entry alone; the guard keeps a
        // second one from being added.
        if(imageUrls.size() == 0){
            imageUrls.add("hehe");
        }

        passengerAdapter = new PassengerAdapter(mAppCompatActivity.getBaseContext(), imageUrls);
        mBinding.recyclerview.setAdapter(passengerAdapter);
        // Adds a 10 px gap under each grid item.
        mBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(10));

        passengerAdapter.setOnItemClickLitener(new PassengerAdapter.OnItemClickLitener() {
            @Override
            public void onBigClick(int position) {
                // While a placeholder is present it sits at the last position, so tapping there
                // picks a new picture (1001); tapping any other position replaces that picture
                // (1002).
                if (position == imageUrls.size() - 1) {
                    selectPicFromLocal(true);
                } else {
                    poss = position;
                    selectPicFromLocal(false);
                }
            }

            @Override
            public void onSmallClick(int position) {
                imageUrls.remove(position);
                passengerAdapter.notifyItemRemoved(position);
                // Deleting from a full list of eight, which has no placeholder, leaves seven
                // pictures, so the placeholder is put back at index 7 to allow adding again.
                if (imageUrls.size() == 7 && !imageUrls.contains("hehe")) {
                    imageUrls.add(7, "hehe");
                    passengerAdapter.notifyItemInserted(7);
                }
                // The counter excludes the placeholder; for example, 4 entries including the
                // placeholder show "(3/8)".
                mBinding.idRecyclerviewCount.setText("(" + (imageUrls.size() - 1) + "/8)");
                checkSubmitState();
            }
        });
        // nothing written and no picture yet: submit waits until there is
        checkSubmitState();
    }


    private void checkSubmitState(){
        // More than one entry means at least one picture besides the placeholder. Otherwise submit
        // is disabled only if the editor is also empty, and left as it is when text exists.
        if(imageUrls.size() >1){
            mBinding.submit.setEnabled(true);
        }else{
            if(mBinding.idEditorDetail.length() <= 0){
                mBinding.submit.setEnabled(false);
            }
        }
    }

    /**
     * Gives every grid item a fixed bottom offset, in the pixel amount passed to the constructor.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }

    }


    @Override
    protected void onDetach() {
        // Releases the layout binding and the text-change event.
        mBinding.unbind();
        mTextChange.unbind();
    }


    private void selectPicFromLocal(Boolean isLast) {
        Intent intent;
        // Below API 19 the generic content chooser is used, and from 19 on the pick action; both
        // are limited to images.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        // 1001 means append at the add entry, and 1002 means replace the entry at poss;
        // onActivityResult branches on these codes.
        if (isLast) {
            mAppCompatActivity.startActivityForResult(intent, 1001);
        } else {
            mAppCompatActivity.startActivityForResult(intent, 1002);
        }
    }


    private String getPicPath(Uri uri) {
        // Queries the file-system path column of the picked image. It returns null when there is
        // no cursor, no row or no such column, and the finally block closes any cursor the query
        // returned.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = mAppCompatActivity.getContentResolver().query(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            return null;
        }
        try {
            if (!actualimagecursor.moveToFirst()) {
                return null;
            }

            int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
            if (actual_image_column_index < 0) {
                return null;
            }
            return actualimagecursor.getString(actual_image_column_index);
        } finally {
            actualimagecursor.close();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, a missing Intent or an unresolved path all leave the list and the grid
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    String selectedPicFileName = getPicPath(data.getData());
                    if (selectedPicFileName != null && selectedPicFileName.length() > 0) {
                        // Inserts just before the trailing placeholder; for example, with 3
                        // entries the new path goes in at index 2.
                        int insertPosition = imageUrls.size() - 1;
                        imageUrls.add(insertPosition, selectedPicFileName);
                        passengerAdapter.notifyItemInserted(insertPosition);
                        mBinding.idRecyclerviewCount.setText("(" + (imageUrls.size() - 1) + "/8)");
                        // Nine entries mean eight pictures plus the placeholder, so the
                        // placeholder at index 8 is dropped, and nothing more can be added until a
                        // picture is deleted.
                        if (imageUrls.size() == 9) {
                            imageUrls.remove(8);
                            passengerAdapter.notifyItemRemoved(8);
                        }
                        checkSubmitState();
                    }
                }
            } else if (requestCode == 1002) {
                if (data != null) {
                    String selectedPicFileName = getPicPath(data.getData());
                    if (selectedPicFileName != null && selectedPicFileName.length() > 0) {
                        // Overwrites the picture at poss in place, so the count and the submit
                        // state stay as they were.
                        imageUrls.set(poss, selectedPicFileName);
                        passengerAdapter.notifyItemChanged(poss);
                    }
                }
            }
        }
    }


}
