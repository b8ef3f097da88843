/*
 * Lists discussion groups from a database cursor, turning each row into a DiscussGroupEntity
 * through ITConversationManager for both getItem and row binding. The adapter starts with no
 * cursor, so it shows nothing until one is supplied, and auto-requery is on. Each row shows the
 * group name, or the group id when the name is empty, and an avatar that is either a default
 * drawable or an image loaded from the group's icon with options tied to the given lifecycle.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.logic.IContactLogic;
import com.vallavan.support.component.handler.TmLifecycleHandler;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public class GroupAdapter extends CursorAdapter{

    /**
     * Filled from the application component at construction; the injector can overwrite it later.
     */
    @Inject
    IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final ImageLoader mImageLoader;
    private DisplayImageOptions options = null;

    public GroupAdapter(Context context, TmLifecycleObservable lifecycleObservable) {
        super(context, null, true);
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mContext = context;
        mImageLoader = ImageLoaderUtil.getImageLoader();
        // The lifecycle is wrapped in a handler and passed to the image options together with
        // default_avatar.
        options = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(lifecycleObservable), R.drawable.default_avatar);
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor)super.getItem(position);
        return cursor == null ? null : ITConversationManager.instance().getDiscussEntityByCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return mLayoutInflater.inflate(R.layout.row_discussgroup_list, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // newView sets no tag, so the holder is built on the first bind of each view and reused on
        // later binds.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.display_name);
            holder.avatar = (PorterShapeImageView) view.findViewById(R.id.avatar);
            view.setTag(holder);
        }

        DiscussGroupEntity discuss= ITConversationManager.instance().getDiscussEntityByCursor(cursor);
        String chatName = null;
        if(!TextUtils.isEmpty(discuss.getName())){
            chatName = discuss.getName();
        }else{
            chatName = discuss.getId();
        }

        if(TextUtils.isEmpty(discuss.getIcon())){
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }else{
            // A recycled row may still show the previous group's avatar, so it is cleared to white
            // before the new image loads.
            holder.avatar.setImageDrawable(new ColorDrawable(Color.WHITE));
            ImageLoaderUtil.displayImage(discuss.getIcon(), holder.avatar,options);
        }
        holder.name.setText(chatName);
    }

    private static class ViewHolder {
        TextView name;
        PorterShapeImageView avatar;
    }


}
