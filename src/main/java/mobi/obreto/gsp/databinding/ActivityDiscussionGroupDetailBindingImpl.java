/*
 * Implements the detail binding by tracking in a bit mask which of the four bound values changed,
 * then writing only those into the views. Each setter stores its value, sets its own bit under the
 * object's lock, notifies listeners with the value's property id and requests a rebind.
 * executeBindings copies and clears the mask under the lock. It then tests combined masks, so a
 * value is applied when its own bit or the 0x10 invalidate-all bit is set. setVariable maps
 * integer ids onto those setters.
 */
package mobi.obreto.gsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.obreto.gsp.R;

public class ActivityDiscussionGroupDetailBindingImpl extends ActivityDiscussionGroupDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to slots 6 to 11; slots 1 to 5 hold the views
        // that executeBindings writes to, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discussionGroupMembersGridView, 6);
        sViewsWithIds.put(R.id.allMembers, 7);
        sViewsWithIds.put(R.id.groupNickNameItem, 8);
        sViewsWithIds.put(R.id.discussionGroupNameItem, 9);
        sViewsWithIds.put(R.id.notifyDisturbingItem, 10);
        sViewsWithIds.put(R.id.clear, 11);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bits: 0x1 showquit, 0x2 notifyStatus, 0x4 groupName, 0x8 groupNickName, 0x10 everything; -1
     * holds until invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiscussionGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussionGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.dallenor.core.component.view.pageview.scroll.ScrollGridView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags of the views that receive values, after they have been captured in the
        // array.
        this.discussionGroupName.setTag(null);
        this.groupNickName.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyDisturbingSwitch.setTag(null);
        this.quit.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply all four values, including ones never set,
        // which are still false or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone already matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the state unchanged and return false; the Boolean casts unbox, so a
        // null or non-Boolean value throws.
        if (23 == variableId) {
            setShowquit((Boolean) variable);
        }
        else if (17 == variableId) {
            setNotifyStatus((Boolean) variable);
        }
        else if (8 == variableId) {
            setGroupName((String) variable);
        }
        else if (9 == variableId) {
            setGroupNickName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowquit(boolean Showquit) {
        this.mShowquit = Showquit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told before the view update, which happens later in executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setNotifyStatus(boolean NotifyStatus) {
        this.mNotifyStatus = NotifyStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setGroupNickName(@Nullable String GroupNickName) {
        this.mGroupNickName = GroupNickName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets a setter that runs during the view
            // writes set a fresh bit and get its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showquit = mShowquit;
        boolean notifyStatus = mNotifyStatus;
        java.lang.String groupName = mGroupName;
        java.lang.String groupNickName = mGroupNickName;
        int showquitViewVISIBLEViewGONE = 0;

        // 0x11 matches a showquit change or a full invalidate; for example, after
        // setShowquit(false) the mask is 0x1, so the quit button becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showquit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                showquitViewVISIBLEViewGONE = ((showquit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 means the name changed or everything is invalid; the same string feeds the text
        // view and the toolbar title.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussionGroupName, groupName);
            this.toolbar.setTitle(groupName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNickName, groupNickName);
        }
        // 0x12 means notifyStatus changed or everything is invalid.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifyDisturbingSwitch, notifyStatus);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.quit.setVisibility(showquitViewVISIBLEViewGONE);
        }
    }
}
