/*
 * Binds the photo comment screen to its view model. It inflates the layout, shows the view model's
 * list through a PhotoCommentAdapter, and forwards item clicks and load-next requests to the view
 * model. It also runs an emoji panel and a text field for writing comments. List changes and
 * page-state changes flow from the view model into the list view through ListAdapterChanged and
 * PageListStateAdapter callbacks. onAttach stores every handle that onDetach later unbinds, so the
 * two must run in that order. The face-status button, a touch on the list and the send button all
 * update the same pair of states: the button's selected flag and the emoji panel's visibility.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.PhotoCommentActivity;
import com.dallenor.app.ui.adapter.PhotoCommentAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoCommentViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhotoCommentViewModel;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.listview.PageListViewEventAdapter;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityPhotoCommentBinding;
import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class PhotoCommentViewLayer extends ViewLayer<PhotoCommentViewModel> implements View.OnClickListener {
    private PhotoCommentActivity mActivity;
    private PhotoCommentAdapter mAdapter;
    private ActivityPhotoCommentBinding mBinding;
    private IPhotoCommentViewModel mViewModel;
    private ListAdapterChanged mListOnChange;
    private PageListStateAdapter mPageListStateAdapter;
    /**
     * Handles returned by the event adapters, kept so onDetach can unbind each one.
     */
    private IEvent mOnItemClick;
    private IEvent mOnLoadNext;
    private IEvent mFaceStatusClick;
    private IEvent mSendClick;
    private IEvent mListTouch;
    private IEvent mGuidePhotoCommentEvent;

    @Override
    protected void onAttach(PhotoCommentViewModel container) {
        mViewModel = container;
        mActivity = container.getContainer();
        // The binding has to exist before the typeface call and both init methods, since they all
        // read views from it.
        mBinding = (ActivityPhotoCommentBinding) TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_photo_comment);
        TypeFaceUtil.typeface(mBinding.guideActivityPhotoComment.guidePhotoComment, "fonts/Girls Have Many Secrets.ttf");
        // initData must run first, because it creates the two callbacks that initEventBinding
        // registers on the view model.
        initData();
        initEventBinding();
    }

    private void initData() {
        initActionBar();
        mAdapter = new PhotoCommentAdapter(mActivity, mViewModel.getList());
        mBinding.listView.setAdapter(mAdapter);

        // Wraps the adapter just set on the list; it is registered as the view model list's change
        // callback, so list changes reach this adapter.
        mListOnChange = new ListAdapterChanged(mAdapter);
        mPageListStateAdapter = new PageListStateAdapter(mBinding.listView);
    }

    private void initEventBinding() {
        mViewModel.getList().addOnListChangedCallback(mListOnChange);
        mViewModel.getState().addOnPropertyChangedCallback(mPageListStateAdapter);
        mOnItemClick = AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoCommentEntity item = (PhotoCommentEntity) parent.getAdapter().getItem(position);
                mViewModel.onItemClick(item);
            }
        });

        mOnLoadNext = PageListViewEventAdapter.onLoadNext(mBinding.listView, new OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                mViewModel.loadNext();
            }
        });

        mFaceStatusClick = ViewEventAdapter.onClick(mBinding.faceStatus, this);
        mBinding.face.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each face grid item is an int; any value other than -1 goes to SmileUtils, and
                // the resulting text is appended at the end of the field, not at the cursor.
                int item = (int) parent.getAdapter().getItem(position);
                try {
                    if (item != -1) {
                        mBinding.content.append(SmileUtils.getSmiledText(mActivity, item));
                    } else {
                        // -1 is the delete key: remove the emoji span or character before the cursor
                        String s = mBinding.content.getText().toString();
                        // An empty field has nothing to delete, so the key does nothing.
                        if (TextUtils.isEmpty(s))
                            return;
                        int selectionStart = mBinding.content.getSelectionStart();
                        // With the cursor at position 0 there is nothing before it, so only
                        // positive positions delete.
                        if (selectionStart > 0) {
                            Editable editable = mBinding.content.getText();
                            // Looks back two characters for an image span, clamped at 0. Example:
                            // with the cursor at 5 the search covers 3..5; exactly one span there,
                            // say starting at 3, deletes 3..5 in one step, while no span or
                            // several spans delete only the character at index 4.
                            int start = selectionStart - 2;
                            if (start <= 0) {
                                start = 0;
                            }
                            ImageSpan[] spans = editable.getSpans(start, selectionStart, ImageSpan.class);
                            if (spans.length == 1) {
                                editable.delete(editable.getSpanStart(spans[0]), selectionStart);
                            } else {
                                editable.delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.w(e.toString());
                }
            }
        });

        mSendClick = ViewEventAdapter.onClick(mBinding.sendBtn, this);
        mListTouch = ViewEventAdapter.onTouch(mBinding.listView, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch-down on the list hides the keyboard and closes the emoji panel.
                // Returning false in both branches leaves the event unconsumed, so the list still
                // receives it for scrolling and clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mActivity.hideKeyboard();
                    mBinding.faceStatus.setSelected(false);
                    mBinding.face.setVisibility(View.GONE);
                    return false;
                }
                return false;
            }
        });

        mViewModel.addPhotoCommentGuideCallBack(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The cast requires the sender to be an AlwaysObservableBoolean; any other sender
                // would throw ClassCastException.
                AlwaysObservableBoolean observableBoolean = (AlwaysObservableBoolean) sender;
                if (observableBoolean.get())
                    mBinding.guidePhotoComment.setVisibility(View.VISIBLE);
                else
                    mBinding.guidePhotoComment.setVisibility(View.GONE);
            }
        });

        // Tapping the guide text inside the included layout hides the outer guide view; in this
        // class only the guide callback above shows it again.
        mGuidePhotoCommentEvent = ViewEventAdapter.onClick(mBinding.guideActivityPhotoComment.guidePhotoComment,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.guidePhotoComment.setVisibility(View.GONE);
                    }
                });
    }

    private void initActionBar() {
        Toolbar toolbar = mBinding.toolbar;
        toolbar.setTitle(R.string.title_comment);
        mActivity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        // getSupportActionBar may return null, so the up button is enabled only when a bar is
        // present.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDetach() {
        // Undoes the registrations and event handles from initEventBinding, and releases the
        // binding last, after the handles that refer to its views.
        mViewModel.getList().removeOnListChangedCallback(mListOnChange);
        mViewModel.getState().removeOnPropertyChangedCallback(mPageListStateAdapter);
        mOnItemClick.unbind();
        mOnLoadNext.unbind();
        mFaceStatusClick.unbind();
        mSendClick.unbind();
        mListTouch.unbind();
        mGuidePhotoCommentEvent.unbind();
        mBinding.unbind();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, because the face-status button and the send button share this one
        // listener.
        switch (v.getId()) {
            case R.id.face_status:
                // Flips the selected flag and the panel visibility together, keeping the two in
                // step.
                if (mBinding.faceStatus.isSelected()) {
                    mBinding.faceStatus.setSelected(false);
                    mBinding.face.setVisibility(View.GONE);
                } else {
                    mBinding.faceStatus.setSelected(true);
                    mBinding.face.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.send_btn:
                // The text is read before the field is cleared, so the same string reaches both
                // view-model calls.
                String text = mBinding.content.getText().toString();
                // An empty field only shows a toast: the panel stays as it is and nothing is
                // posted.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.content_can_not_empty);
                } else {
                    mActivity.hideKeyboard();
                    mBinding.content.setText("");
                    mBinding.faceStatus.setSelected(false);
                    mBinding.face.setVisibility(View.GONE);
                    mViewModel.postComment(text);
                    mViewModel.postSuccess(text);
                }
                break;
        }
    }
}
