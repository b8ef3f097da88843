/*
 * Shows a conversation's news messages as rows with a title, an optional image and a formatted
 * time. The adapter starts without a cursor and shows nothing until the caller supplies one.
 * bindView caches views in Holder on the first bind and decodes each row with
 * ITConversation.getMsgByCursor. Every message body is cast to NewsMessageBody, so the cursor may
 * only hold messages carrying that body type.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.common.utils.DateUtils;

public class NewsAdapter extends CursorAdapter {

	private final LayoutInflater mLayoutInflater;

	private final Context mContext;

	private final ITConversation mConversation;

	private final ImageLoader imageLoader;

	private final DisplayImageOptions options;

	public NewsAdapter(Context context, ITConversation mConversation) {
		// The two-argument CursorAdapter constructor is used with a null cursor, so getCount is 0
		// until a cursor is swapped in.
		super(context, null);
		this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
		this.mContext = context;
		this.mConversation = mConversation;
		imageLoader = ImageLoader.getInstance();
		options = ImageLoaderUtil
				.getDisplayImageOptions(R.drawable.default_image);
	}



	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false, so the row comes back unattached and the list adds it itself.
		return mLayoutInflater.inflate(R.layout.row_news, null, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Holder holder = (Holder) view.getTag();
		if (holder == null) {
			holder = new Holder();
			holder.title = (TextView) view.findViewById(R.id.title_tv);
			holder.image = (ImageView) view.findViewById(R.id.image_iv);
			holder.time = (TextView) view.findViewById(R.id.time_tv);
			view.setTag(holder);
		}

		ITMessage message = ITConversation.getMsgByCursor(cursor);

		// This cast throws ClassCastException for any message whose body is not a NewsMessageBody.
		NewsMessageBody newsMessageBody = (NewsMessageBody) message.getBody();
		
		holder.title.setText(newsMessageBody.title);

		// An empty image URL skips the load call entirely.
		if (!TextUtils.isEmpty(newsMessageBody.image)) {
			imageLoader.displayImage(newsMessageBody.image, holder.image,
					options);
		}

		holder.time.setText(DateUtils.getTimestampString(message.msgTime));

	}

	private final class Holder {
		TextView title;

		ImageView image;

		TextView time;

	}

}
