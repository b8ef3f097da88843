/*
 * Declares the typed handle for the view_chat_session_tab layout, exposing a title TextView and a
 * notificationTip ImageView; it declares no bindable variables. The static inflate overloads
 * create the layout and bind attaches to an existing root. The short forms supply the default
 * binding component and delegate to the forms that pass this layout's id to ViewDataBinding.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;

public abstract class ViewChatSessionTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView notificationTip;
    @NonNull
    public final TextView title;

    /**
     * The views arrive already resolved from the layout, in the order notificationTip, then title.
     */
    protected ViewChatSessionTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView notificationTip
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationTip = notificationTip;
        this.title = title;
    }

    @NonNull
    public static ViewChatSessionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatSessionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only provides layout parameters and the view is
        // not added to it.
        return ViewDataBinding.<ViewChatSessionTabBinding>inflateInternal(inflater, R.layout.view_chat_session_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChatSessionTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatSessionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<ViewChatSessionTabBinding>inflateInternal(inflater, R.layout.view_chat_session_tab, null, false, component);
    }
    public static ViewChatSessionTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChatSessionTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the cast assumes the binding found for it is of
        // this type.
        return (ViewChatSessionTabBinding)bind(component, view, R.layout.view_chat_session_tab);
    }
}
