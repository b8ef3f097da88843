/*
 * Lists live rooms from a cursor loader and opens a group chat for the tapped room, first entering
 * the room on the server when its status is 0. onCreateView asks the server for a fresh room list
 * and starts loader 0, whose cursor feeds the adapter. Entering sets the room's status to 1 and
 * saves it before the chat activity is started through the handler. A row tap forwards the
 * fragment arguments as "forwardBundle" and notifies an optional listener; the status button in
 * each row does neither.
 */
package mobi.obreto.gsp.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.group.LiveRoomEntity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.ui.adapter.LiveRoomListAdapter;

public class LiveRoomFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private ListView roomListView;
    private LiveRoomListAdapter adapter;
    /**
     * Optional; after a row tap starts the chat, it receives the room entity.
     */
    private OnFragmentInteractionListener fragmentInteractionListener;

    /**
     * Holds the fragment arguments so a row tap can forward them to the chat as "forwardBundle".
     */
    private Bundle bundle = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is restored from saved state it returns no view and skips both the
        // server refresh and the loader.
        if (savedInstanceState != null) {
            return null;
        }

        setRootView(R.layout.fragment_live_room);
        bundle = getArguments();
        initView();
        initData();
        // Both callbacks are empty, so the refresh's result has no effect here; the list shows
        // whatever the loader's cursor yields.
        ITGroupManager.instance().loadLiveRoomListFromServer(GSPSharedPreferences.getInstance().getToken(), GSPSharedPreferences.getInstance().getArea(), new ITCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
        // Loader id 0 with this fragment as callbacks; onCreateLoader ignores the id and always
        // returns the group cursor loader.
        getLoaderManager().initLoader(0, null, this);
        return getRootView();
    }

    private void initView() {
        roomListView = (ListView) getRootView().findViewById(R.id.live_room_lv);
    }

    private void initData() {
        // The adapter starts without a cursor; onLoadFinished supplies one.
        adapter = new LiveRoomListAdapter(getActivity(), null);
        roomListView.setAdapter(adapter);
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the Cursor moved to that row, which the group manager turns
                // into an entity; a null entity ends the tap.
                final LiveRoomEntity group = ITGroupManager.instance().getGroupByCursor((Cursor) parent.getAdapter().getItem(position));
                if (group == null) {
                    return;
                }
                // Status 0 rooms are entered on the server first; any other status opens the chat
                // at once.
                if (group.status == 0) {
                    ITGroupManager.instance().enterLiveRoom(group.gid, GSPSharedPreferences.getInstance().getToken(), new ITCallBack() {
                        @Override
                        public void onSuccess() {
                            // Setting status 1 and saving it before opening the chat means later
                            // taps take the direct path.
                            group.status = 1;
                            ITGroupManager.instance().saveGroup(group);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    intent.putExtra("gid", group.gid);
                                    // The chat type travels as the enum's ordinal, so reordering
                                    // ITMessage.ChatType would change what the chat receives.
                                    intent.putExtra("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
                                    if (bundle != null) {
                                        intent.putExtra("forwardBundle", bundle);
                                    }
                                    startActivity(intent);
                                    if (fragmentInteractionListener != null) {
                                        fragmentInteractionListener.onFragmentInteraction(group);
                                    }
                                }
                            });
                        }

                        // Errors are ignored: the room keeps status 0 and no chat opens.
                        @Override
                        public void onError(int errorCode, String errorMsg) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("gid", group.gid);
                    intent.putExtra("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
                    if (bundle != null) {
                        intent.putExtra("forwardBundle", bundle);
                    }
                    startActivity(intent);
                    if (fragmentInteractionListener != null) {
                        fragmentInteractionListener.onFragmentInteraction(group);
                    }
                }
            }
        });
        adapter.setStatusListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must hold the LiveRoomEntity for its row.
                final LiveRoomEntity group = (LiveRoomEntity) v.getTag();
                // Only status 0 rooms react; for any other status the button click does nothing.
                if (group.status == 0) {
                    ITGroupManager.instance().enterLiveRoom(group.gid, GSPSharedPreferences.getInstance().getToken(), new ITCallBack() {
                        @Override
                        public void onSuccess() {
                            group.status = 1;
                            ITGroupManager.instance().saveGroup(group);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    intent.putExtra("gid", group.gid);
                                    intent.putExtra("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {

                        }
                    });
                }
            }
        });
        // Clears the live-room flag in preferences each time the list is set up.
        GSPSharedPreferences.getInstance().setLiveRoom(false);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return ITGroupManager.instance().getGroupsCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each finished load swaps the new cursor into the adapter, which refreshes the list.
        adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor on reset keeps the adapter from reading a cursor the loader no
        // longer provides.
        adapter.changeCursor(null);
    }

    /**
     * Callback for the host; the argument is the LiveRoomEntity of the tapped room, typed as
     * Object.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Object obj);
    }

    public void setFragmentInteractionListener(OnFragmentInteractionListener fragmentInteractionListener) {
        this.fragmentInteractionListener = fragmentInteractionListener;
    }
}
