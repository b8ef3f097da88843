package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.widget.SearchBarView;
import mobi.obreto.gsp.ui.widget.SideBar;

public abstract class ActivityInviteAddressBookFriendBinding extends ViewDataBinding {
  public final ListView listView;

  public final TextView position;

  public final SearchBarView searchBar;

  public final SideBar sideBar;

  protected ActivityInviteAddressBookFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView,
      TextView position,
      SearchBarView searchBar,
      SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.position = position;
    this.searchBar = searchBar;
    this.sideBar = sideBar;
  }

  public static ActivityInviteAddressBookFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteAddressBookFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityInviteAddressBookFriendBinding>inflateInternal(inflater, R.layout.activity_invite_address_book_friend, root, attachToRoot, component);
  }

  public static ActivityInviteAddressBookFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteAddressBookFriendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityInviteAddressBookFriendBinding>inflateInternal(inflater, R.layout.activity_invite_address_book_friend, null, false, component);
  }

  public static ActivityInviteAddressBookFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteAddressBookFriendBinding bind(View view, Object component) {
    return (ActivityInviteAddressBookFriendBinding)bind(component, view, R.layout.activity_invite_address_book_friend);
  }
}
