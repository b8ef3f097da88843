/*
 * Shows live rooms grouped by country in an expandable list and opens a room's detail screen when
 * a child row is tapped. On first view creation it loads the group list from the local store on a
 * background thread, then asks the server to refresh it, then registers a content observer on the
 * groups URI so later store changes reload the list. Every load posts its result to the fragment
 * handler. There, refreshListView rebuilds in place the two lists the adapter shares and expands
 * the group whose country matches the region of the saved area.
 */
package com.dallenor.app.ui.fragment;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.activity.LiveCommunityDetailActivity;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.group.LiveRoomEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.model.GroupInfo;
import mobi.obreto.gsp.chat.model.Region;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.ui.adapter.LiveCommunityAdapter;

public class LiveCommunityFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
    private ExpandableListView mListView;

    /**
     * Country headers, one per group index; the adapter holds this same list instance, so it is
     * cleared and refilled rather than reassigned.
     */
    private List<String> mGroupList;

    /**
     * Live rooms for each country, index-aligned with mGroupList and also shared by reference with
     * the adapter.
     */
    private List<List<LiveRoomEntity>> mChildList;

    private LiveCommunityAdapter mLiveCommunityAdapter;
    private Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        mBundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }
        setRootView(R.layout.fragment_live_community);
        initView();
        initData();
        initListener();
        return getRootView();
    }

    private void initView() {
        mListView = getRootView().findViewById(R.id.listView);
        // Detaching the root from any existing parent lets onCreateView return it without the view
        // system rejecting a child that already has a parent.
        ViewGroup rootViewParent = (ViewGroup) getRootView().getParent();
        if (rootViewParent != null) {
            rootViewParent.removeView(getRootView());
        }
    }

    private void initData() {
        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        mLiveCommunityAdapter = new LiveCommunityAdapter(getActivity(), mGroupList, mChildList);
        mListView.setAdapter(mLiveCommunityAdapter);

        // The store read runs on the Bolts background executor, and continueWith runs each next
        // step even if the previous one threw, so the server request and observer registration
        // still happen after a failed local read.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                getGroupListFromDB();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                getGroupListFromServer();
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // Passing true makes the observer also fire for changes to URIs below the groups
                // URI, and each such change triggers a fresh store read.
                getActivity().getContentResolver().registerContentObserver(ITContentProvider.Groups.CONTENT_URI,
                        true,
                        observer);
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        getActivity().getContentResolver().unregisterContentObserver(observer);
        super.onDestroyView();
    }

    private void getGroupListFromDB() {
        // The read happens on the caller's thread, which here is a background one; the refresh is
        // posted to the handler so the shared lists and the adapter are only touched there.
        final List<GroupInfo> groupInfoList = ITGroupManager.instance().getGroupList();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshListView(groupInfoList);
            }
        });
    }

    /**
     * Sends the stored token and area; on success it rereads the group list from ITGroupManager
     * and refreshes on the handler thread, just as getGroupListFromDB does.
     */
    private void getGroupListFromServer() {
        ITGroupManager.instance().loadLiveRoomListFromServer(GSPSharedPreferences.getInstance().getToken(),
                GSPSharedPreferences.getInstance().getArea(), new ITCallBack() {
                    @Override
                    public void onSuccess() {
                        final List<GroupInfo> groupInfoList = ITGroupManager.instance().getGroupList();
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView(groupInfoList);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void refreshListView(List<GroupInfo> groupInfoList) {
        mGroupList.clear();
        mChildList.clear();
        Region region = SystemUtils.getRegionByArea(
                GSPSharedPreferences.getInstance().getArea());
        // Stays -1 unless some country equals the region name; with several equal countries the
        // last index wins, e.g. countries [A, B, B] with region B give 2.
        int index = -1;
        // With no region for the saved area the loop is skipped, so both lists end up empty and
        // nothing is expanded.
        if (region != null) {
            for (int i = 0; i < groupInfoList.size(); i++) {
                GroupInfo groupInfo = groupInfoList.get(i);
                if (TextUtils.equals(region.getName(), groupInfo.country)) {
                    index = i;
                }

                mGroupList.add(groupInfo.country);
                mChildList.add(groupInfo.groups);
            }
        }
        // The adapter is notified only after both lists are fully rebuilt, and the matching group
        // is expanded after that.
        mLiveCommunityAdapter.notifyDataSetChanged();
        if (index != -1) {
            mListView.expandGroup(index);
        }
    }

    private void initListener() {
        mListView.setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // getChild can yield null for a position without a room, and then the click is left
        // unhandled.
        LiveRoomEntity liveRoomEntity = (LiveRoomEntity) parent.getExpandableListAdapter()
                .getChild(groupPosition,
                childPosition);
        if (liveRoomEntity == null) {
            return false;
        }
        Intent intent = new Intent(getActivity(), LiveCommunityDetailActivity.class);
        // The detail screen receives the room id under the "gid" extra; returning false reports
        // the click as not consumed even though the screen was started.
        intent.putExtra("gid", liveRoomEntity.gid);
        startActivity(intent);
        return false;
    }

    /**
     * Built with the fragment handler, so onChange is delivered on that handler's thread; each
     * change rereads the store in the background and posts the refresh back.
     */
    private final ContentObserver observer = new ContentObserver(getHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            Task.call(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    getGroupListFromDB();
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    };
}
