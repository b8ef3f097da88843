package com.dallenor.app.ui.mvvm.viewlayer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallenor.app.ui.fragment.ContactListFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IContactListViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactListViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableInt;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.entity.Bind_FriendEntyty;
import com.lanvinor.tihochat.entity.MenuEntity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.adapter.BindFriendsHeaderAdapter;
import com.lanvinor.tihochat.ui.adapter.MenuHeaderAdapter;
import com.lanvinor.tihochat.ui.adapter.weiliaoIndexAbleContactAdapter;
import com.lanvinor.tihochat.ui.fragment.SearchContactFragment;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.FragmentContactListBinding;

import rx.Subscription;
import rx.functions.Action1;

public class ContactListViewLayer extends ViewLayer<ContactListViewModel> implements View.OnClickListener, OnItemViewClick<FriendEntity> {
    private EmptyChanged mEmptyChanged;
    private IContactListViewModel mViewModel;
    private ContactListFragment mFragment;
    private RecleviewAdapterChanged mListOnChange;//数据变换监听器

    private UnreadCountChanged mUnreadCountChanged;

    protected weiliaoIndexAbleContactAdapter adapter;
    protected MenuHeaderAdapter menuHeaderAdapter;
    private BindFriendsHeaderAdapter bindFriendsHeaderAdapter;

    protected SearchContactFragment searchFragment;//搜索试图

    private FragmentContactListBinding mBinding;
    private LayoutInflater mLayoutInflater;

    private List<MenuEntity> menuEntitiList;//菜单的信息类

    @Override
    protected void onAttach(final ContactListViewModel viewModel) {
        mViewModel = viewModel;
        mFragment = viewModel.getContainer();
        mLayoutInflater = TypeFaceLayoutInflater.from(viewModel.getContainer().getContext());
        mBinding = (FragmentContactListBinding) TypeFaceDataBindingUtil.inflate(mLayoutInflater, R.layout.fragment_contact_list);
        mFragment.setRootView(mBinding.getRoot());

        initIndexLayout();//初始化索引试图
        initView();
        initSearch();//初始化search试图
        initData();//初始化数据适配器
        initEventBinding();//初始化事件

    }


    private void initView() {
        initHeader();

        TypeFaceUtil.typeface(mBinding.guideContainer,"fonts/Girls Have Many Secrets.ttf");

    }

    /**
     * 初始化Event的数据绑定
     */
    private void initEventBinding() {
        mViewModel.getList().addOnListChangedCallback(mListOnChange);
        mViewModel.getUnreadCount().addOnPropertyChangedCallback(mUnreadCountChanged);
        mViewModel.getIsEmpty().addOnPropertyChangedCallback(mEmptyChanged);
    }

    /**
     * 初始化索引列表
     */
    private void initIndexLayout() {
        mBinding.indexLayout.setLayoutManager(new LinearLayoutManager(mFragment.getContext()));
        //初始化适配器
        adapter = new weiliaoIndexAbleContactAdapter(mFragment.getContext());
        mBinding.indexLayout.setAdapter(adapter);
        mBinding.indexLayout.setOverlayStyle_MaterialDesign(Color.RED);//放大红色字体背景，采用Material Design风格
        mBinding.indexLayout.setCompareMode(0);//指定比较模式，这里设置排序方式

        adapter.setOnItemViewCLick(this);
    }


    private void initSearch() {
        searchFragment = (SearchContactFragment) mFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.searchcontact_fragment);
        searchFragment.setItemViewClick(this);
        mFragment.getActivity().getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

        mBinding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // 有输入时显示搜索结果，清空时隐藏
                if (s.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        mFragment.getActivity().getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else {
                    if (!searchFragment.isHidden()) {
                        mFragment.getActivity().getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                searchFragment.bindQueryText(s);
                return false;
            }
        });
    }


    /**
     * 初始化数据绑定
     */
    private void initData() {
        mListOnChange = new RecleviewAdapterChanged();//数据变换监听器

        mUnreadCountChanged = new UnreadCountChanged();

        mEmptyChanged = new EmptyChanged();

    }


    /**
     * 初始化头视图的数据
     */
    private void initHeader() {
        menuEntitiList = initMenuDatas();
        menuHeaderAdapter = new MenuHeaderAdapter(mFragment.getContext(), null, null, menuEntitiList);
        menuHeaderAdapter.setOnItemHeaderClickListener(new IndexableHeaderAdapter.OnItemHeaderClickListener<MenuEntity>() {
            @Override
            public void onItemClick(View v, int position, MenuEntity entity) {
                if (position == 0) {
                    mViewModel.onClickNewFriend();
                } else if (position == 1) {
                    mViewModel.onClickGroup();
                }
            }
        });

        bindsub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_BIND_USER".equals(busData.getType())) {
                    initBindFriends();
                } else if ("POST_BIND_LIST".equals(busData.getType())) {
                    initBindFriends();
                } else if ("POST_UPDATE_BIND".equals(busData.getType())) {
                    initBindFriends();
                }
            }
        });
    }

    private Subscription bindsub;

    /**
     * 初始化已经绑定的用户信息
     */
    private List<Bind_FriendEntyty> initBindFriends() {
        List<Bind_FriendEntyty> myBindDatas = new ArrayList<>();
        if (mViewModel.getList() != null && mViewModel.getList().size() > 0 && TihoChatMainActivity.bindInfoList != null
                && TihoChatMainActivity.bindInfoList.size() > 0) {
            for (BindInfo bindInfo : TihoChatMainActivity.bindInfoList) {
                for (FriendEntity friendEntity : mViewModel.getList()) {
                    if (friendEntity.getUserInfo().getUid().equals(bindInfo.uid)) {
                        //这个人在好友列表中,直接放到绑定列表
                        Bind_FriendEntyty myBind_FriendEntyty = new Bind_FriendEntyty();
                        myBind_FriendEntyty.setBindInfo(bindInfo);
                        myBind_FriendEntyty.setFriendEntity(friendEntity);
                        myBindDatas.add(myBind_FriendEntyty);
                        break;
                    }
                }
            }
        }

        if (bindFriendsHeaderAdapter != null) {
            mBinding.indexLayout.removeHeaderAdapter(bindFriendsHeaderAdapter);
            bindFriendsHeaderAdapter = null;
        }

        if (myBindDatas.size() > 0) {
            bindFriendsHeaderAdapter = new BindFriendsHeaderAdapter(mFragment.getContext(), "☆", "我关心的", myBindDatas);
            mBinding.indexLayout.addHeaderAdapter(bindFriendsHeaderAdapter);
            bindFriendsHeaderAdapter.setOnItemHeaderClickListener(new IndexableHeaderAdapter.OnItemHeaderClickListener<Bind_FriendEntyty>() {
                @Override
                public void onItemClick(View v, int originalPosition, Bind_FriendEntyty entity) {
                    mViewModel.onClickAvatar(entity.getFriendEntity());
                }
            });

        }
        if (menuHeaderAdapter != null) {
            mBinding.indexLayout.removeHeaderAdapter(menuHeaderAdapter);
            mBinding.indexLayout.addHeaderAdapter(menuHeaderAdapter);
        }
        return myBindDatas;
    }

    private List<MenuEntity> initMenuDatas() {
        List<MenuEntity> menuEntities = new ArrayList<>();
        menuEntities.add(new MenuEntity(R.string.title_new_friend, R.drawable.material_new_friend));
        menuEntities.add(new MenuEntity(R.string.Group_chat, R.drawable.material_new_friend));
        return menuEntities;
    }


    @Override
    protected void onDetach() {
        mViewModel.getList().removeOnListChangedCallback(mListOnChange);
        mViewModel.getUnreadCount().removeOnPropertyChangedCallback(mUnreadCountChanged);
        mViewModel.getIsEmpty().removeOnPropertyChangedCallback(mEmptyChanged);
        mBinding.unbind();
        bindsub.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                FriendEntity friendEntity = (FriendEntity) v.getTag();
                mViewModel.onClickAvatar(friendEntity);
                break;
        }
    }

    /**
     * 数据列表发生了改变，更新数据列表
     */
    public class RecleviewAdapterChanged extends ObservableList.OnListChangedCallback {
        @Override
        public void onChanged(ObservableList sender) {

            if (sender != null) {
                if (adapter.getItems() == null) {
                    adapter.setDatas(mViewModel.getList(), new IndexableAdapter.IndexCallback<FriendEntity>() {
                        @Override
                        public void onFinished(List<EntityWrapper<FriendEntity>> datas) {
                            searchFragment.bindDatas(mViewModel.getList());
                        }
                    });
                    initBindFriends();
                }
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            if (sender != null) {
                if (adapter.getItems() == null) {
                    adapter.setDatas(mViewModel.getList(), new IndexableAdapter.IndexCallback<FriendEntity>() {
                        @Override
                        public void onFinished(List<EntityWrapper<FriendEntity>> datas) {
                            searchFragment.bindDatas(mViewModel.getList());

                        }
                    });
                    initBindFriends();
                }
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }
    }

    private class EmptyChanged extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AlwaysObservableBoolean aob = (AlwaysObservableBoolean) sender;
            if (aob.get()) {
                mBinding.guideContainer.setVisibility(View.VISIBLE);
            } else {
                mBinding.guideContainer.setVisibility(View.GONE);
            }
        }
    }

    private class UnreadCountChanged extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AlwaysObservableInt aoi = (AlwaysObservableInt) sender;
            menuEntitiList.get(0).setCount(aoi.get());

            menuHeaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view, FriendEntity friendEntity) {
        mViewModel.onClickAvatar(friendEntity);
    }
}
