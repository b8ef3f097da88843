/*
 * Builds the screen for picking discussion-group members: an indexed contact list, an optional
 * header section of bound friends, a search fragment that is visible only while the query is
 * non-blank, and a grid strip of the members selected so far. The view model's observable list is
 * the one source of entries. RecleviewAdapterChanged loads it into the index adapter on the first
 * insertion and otherwise just redraws. Selection changes arrive through the two
 * OnSelectCountChanged callbacks, which copy select flags between the main entries and the header
 * pairs. They then redraw, and refresh rebuilds mSelectList and tells the view model whether
 * anything is selected.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallenor.app.ui.adapter.SelectDiscussionGroupMemberGridViewAdapter;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ISelectDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AbstractSelectDiscussionGroupMemberViewModel;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.entity.Bind_SelectDetailEntity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.adapter.BindDiscussFriendsHeaderAdapter;
import com.lanvinor.tihochat.ui.adapter.SelectDiscussionGroupMemberAbleAdapter;
import com.lanvinor.tihochat.ui.fragment.SearchDiscussiionContactFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySelectDiscussionGroupMembersBinding;

public class SelectDiscussionGroupMemberViewLayer
        extends ViewLayer<AbstractSelectDiscussionGroupMemberViewModel>
        implements SelectDiscussionGroupMemberAbleAdapter.OnSelectCountChangedListener
        , BindDiscussFriendsHeaderAdapter.OnSelectCountChangedListener
{
    private AppCompatActivity mActivity;
    private LayoutInflater mLayoutInflater;
    private ISelectDiscussionGroupMemberViewModel mViewModel;
    private ActivitySelectDiscussionGroupMembersBinding mBinding;
    private RecleviewAdapterChanged mListAdapterChanged;
    private ProgressDialog mProgressDialog;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private IEvent mTextChanged;
    private SelectDiscussionGroupMemberAbleAdapter mAdapter;
    private BindDiscussFriendsHeaderAdapter bindDiscussFriendsHeaderAdapter;
    private SelectDiscussionGroupMemberGridViewAdapter mGridAdapter;
    /**
     * Backing list for the grid adapter, which is constructed with this instance in initView;
     * refresh clears and refills it in place rather than replacing it.
     */
    private final List<SelectUserDetailEntity> mSelectList=new ArrayList<>();
    private SearchDiscussiionContactFragment searchDiscussiionContactFragment;
    /**
     * Pairs of a bound-friend record and its matching list entry, built by initBindFriends on the
     * first insertion into the view model's list and empty before that; both selection callbacks
     * sync select flags through these pairs.
     */
    private List<Bind_SelectDetailEntity> mBindList=new ArrayList<>();

    @Override
    protected void onAttach(AbstractSelectDiscussionGroupMemberViewModel viewModel) {

        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mLayoutInflater = TypeFaceLayoutInflater.from(mActivity);
        mBinding = (ActivitySelectDiscussionGroupMembersBinding) TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_select_discussion_group_members);

        mActivity.setSupportActionBar(mBinding.toolbar);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: initIndexLayout creates mAdapter before initEventBinding registers on it,
        // initView creates mProgressDialog before initDataBinding wraps it, and initSearch looks
        // up the fragment that the list callback later feeds.
        initIndexLayout();
        initView();
        initSearch();
        initDataBinding();
        initEventBinding();
    }

    @Override
    protected void onDetach() {
        //解绑主界面属性观察
        mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        // Both callbacks registered in initDataBinding are removed here, so later changes in the
        // view model no longer reach this view after detach.
        mViewModel.list().removeOnListChangedCallback(mListAdapterChanged);

        mBinding.unbind();
    }

    private void initView()
    {
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mGridAdapter=new SelectDiscussionGroupMemberGridViewAdapter(mActivity,mSelectList);
        mBinding.selectDiscussionGroupMembersGridView.setAdapter(mGridAdapter);
        // The selected-members strip starts hidden; refresh shows it once at least one entry is
        // selected and hides it again when none are.
        mBinding.selectDiscussionGroupMembersView.setVisibility(View.GONE);
    }

    private void initSearch()
    {
        // The search fragment is declared in the layout; it is hidden at once and afterwards shown
        // or hidden only by the query listener below.
        searchDiscussiionContactFragment = (SearchDiscussiionContactFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.searchcontact_fragment);
        searchDiscussiionContactFragment.setSelectCountChangedListener(this);
        mActivity.getSupportFragmentManager().beginTransaction().hide(searchDiscussiionContactFragment).commit();
        mBinding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text such as "  " trims to length 0 and hides the fragment; any
                // other text shows it. The isHidden checks skip committing a transaction when the
                // visibility already matches.
                if (newText.trim().length() > 0) {
                    if (searchDiscussiionContactFragment.isHidden()) {
                        mActivity.getSupportFragmentManager().beginTransaction().show(searchDiscussiionContactFragment).commit();
                    }
                } else {
                    if (!searchDiscussiionContactFragment.isHidden()) {
                        mActivity.getSupportFragmentManager().beginTransaction().hide(searchDiscussiionContactFragment).commit();
                    }
                }
                // The fragment receives every query, blank ones included, after its visibility has
                // been settled.
                searchDiscussiionContactFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    private void initIndexLayout() {
        // The index list is a vertical linear list with a red Material Design overlay style.
        mBinding.indexLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SelectDiscussionGroupMemberAbleAdapter(mActivity);
        mBinding.indexLayout.setAdapter(mAdapter);
        mBinding.indexLayout.setOverlayStyle_MaterialDesign(Color.RED);
        mBinding.indexLayout.setCompareMode(0);
    }

    private void initDataBinding() {
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        // Progress dialog visibility follows the view model's progressDialogStatus property
        // through this callback until onDetach removes it.
        mViewModel.progressDialogStatus().addOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        //adapterdata
        mListAdapterChanged = new RecleviewAdapterChanged();
        // Every change to the view model's list is routed to RecleviewAdapterChanged.
        mViewModel.list().addOnListChangedCallback(mListAdapterChanged);
    }

    private void initEventBinding()
    {
        mAdapter.setOnSelectCountChangedListener(this);
        mBinding.getRoot().findViewById(R.id.invite_address_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite row only forwards to the view model, which starts the activity.
                mViewModel.startInviteAddressBookFriendActivity();
            }
        });
    }

    /**
     * For each entry of the static bindInfoList, finds the first list entry whose uid equals it
     * (compared with equals) and makes one pair; bound friends missing from the list are skipped.
     * Any previous header adapter is removed and its listener cleared before a new one is added,
     * so there is at most one header section, and none when nothing matches. Example: bound uids a
     * and b against list uids b and c give one pair, for b.
     */
    private List<Bind_SelectDetailEntity> initBindFriends()
    {
        List<Bind_SelectDetailEntity> listBind=new ArrayList<>();
        // A null or empty list on either side yields an empty result, which also leaves the index
        // list without a header.
        if(mViewModel.list()!=null&&mViewModel.list().size()>0&&TihoChatMainActivity.bindInfoList!=null&&TihoChatMainActivity.bindInfoList.size()>0)
        {
            for(BindInfo bind:TihoChatMainActivity.bindInfoList)
            {
                for(SelectUserDetailEntity select:mViewModel.list())
                {
                    if(bind.uid.equals(select.getUid()))
                    {
                        Bind_SelectDetailEntity bindselect=new Bind_SelectDetailEntity();
                        bindselect.setBindInfo(bind);
                        bindselect.setSelectUserDetailEntity(select);
                        listBind.add(bindselect);
                        break;
                    }
                }
            }
        }
        if(bindDiscussFriendsHeaderAdapter!=null)
        {
            mBinding.indexLayout.removeHeaderAdapter(bindDiscussFriendsHeaderAdapter);
            bindDiscussFriendsHeaderAdapter.setOnSelectCountChangedListener(null);
            bindDiscussFriendsHeaderAdapter=null;
        }
        if(listBind.size()>0)
        {
            bindDiscussFriendsHeaderAdapter= new BindDiscussFriendsHeaderAdapter(mActivity, "☆", "我关心的", listBind);
            mBinding.indexLayout.addHeaderAdapter(bindDiscussFriendsHeaderAdapter);
            // The listener is set after the header is added, so selection changes in the header
            // reach onSelectHeaderCountChanged.
            bindDiscussFriendsHeaderAdapter.setOnSelectCountChangedListener(this);
        }
        return listBind;

    }

    /**
     * Turns every ObservableList change into a full notifyDataSetChanged on the index adapter;
     * only insertion does more work.
     */
    public class RecleviewAdapterChanged extends ObservableList.OnListChangedCallback
    {
        @Override
        public void onChanged(final ObservableList sender) {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(final ObservableList sender, final int positionStart, final int itemCount)
        {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(final ObservableList sender, final int positionStart, final int itemCount) {
            if(sender!=null)
            {
                // the first insertion fills the index list and builds the bound-friends header
                if(mAdapter.getItems()==null)
                {
                    // setDatas is given the view model's list itself, and when indexing finishes
                    // that same list goes to the search fragment, so both views show the same
                    // entries.
                    mAdapter.setDatas(mViewModel.list(), new IndexableAdapter.IndexCallback<SelectUserDetailEntity>() {
                        @Override
                        public void onFinished(List<EntityWrapper<SelectUserDetailEntity>> items) {
                            searchDiscussiionContactFragment.bindDatas(mViewModel.list());
                        }
                    });
                    // The old pairs are discarded and replaced by a fresh build against the list
                    // that was just loaded.
                    mBindList.clear();
                    mBindList=initBindFriends();
                }
                mAdapter.notifyDataSetChanged();
            }
            else
            {
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onItemRangeMoved(final ObservableList sender, final int fromPosition, final int toPosition, final int itemCount) {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(final ObservableList sender, final int positionStart, final int itemCount) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when a selection changes in the main list or in the search fragment. For each main
     * entry it copies the select flag onto the header pair with the same uid, stopping at the
     * first match. It then redraws the header, if one exists, and the index list before refresh
     * recomputes the grid.
     */
    @Override
    public void onSelectCountChanged() {
        for(SelectUserDetailEntity select:mViewModel.list())
        {
            for(Bind_SelectDetailEntity bindselect:mBindList)
            {
                if(bindselect.getSelectUserDetailEntity().getUid()==select.getUid())
                {
                    bindselect.getSelectUserDetailEntity().setSelect(select.getSelect());
                    break;
                }
            }
        }
        if(bindDiscussFriendsHeaderAdapter!=null)
            bindDiscussFriendsHeaderAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * Rebuilds mSelectList from scratch, in list order, from the entries whose getSelect() is
     * true. Example: flags true, false, true give a two-item list; the status is set to true, the
     * strip is shown and the grid is redrawn. All false empties the list, sets the status to false
     * and hides the strip without redrawing the grid.
     */
    private void refresh()
    {
        mSelectList.clear();
        for(SelectUserDetailEntity select:mViewModel.list())
        {
            if(select.getSelect())
                mSelectList.add(select);
        }
        if(mSelectList.size()>0)
        {
            mViewModel.setSelectMembersStatus(true);
            mBinding.selectDiscussionGroupMembersView.setVisibility(View.VISIBLE);
            mGridAdapter.notifyDataSetChanged();
        }
        else
        {
            mViewModel.setSelectMembersStatus(false);
            mBinding.selectDiscussionGroupMembersView.setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of onSelectCountChanged: the header's flags win, so each pair's flag is copied
     * onto the matching main entry. The index list is then redrawn and refresh recomputes the
     * selection.
     */
    @Override
    public void onSelectHeaderCountChanged() {
        for(Bind_SelectDetailEntity bindselect:mBindList)
        {
            for(SelectUserDetailEntity select:mViewModel.list())
            {
                if(bindselect.getSelectUserDetailEntity().getUid()==select.getUid())
                {
                    select.setSelect(bindselect.getSelectUserDetailEntity().getSelect());
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        refresh();
    }
}
