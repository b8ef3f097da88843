/*
 * A vertical letter index drawn beside a ListView. On each draw it lazily takes the list's
 * adapter, registers a data observer on it, and uses that adapter, or the adapter wrapped inside a
 * HeaderViewListAdapter, as a SectionIndexer. It then rebuilds the letter list and draws the
 * letters centred vertically, recording the column top in mTop. A touch maps its y coordinate
 * through mTop and the letter height to a letter, shows that letter in the dialog TextView and
 * jumps the list to it. The dialog view must be set before touches arrive.
 */
package mobi.obreto.gsp.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DisplayUtil;

public class SideBar extends View {

    private TextView mDialogText;
    private SectionIndexer mSectionIndexer;
    private ListView mListView;
    private int heightPixels;
    private int color;
    /**
     * Created lazily by getCharArray and reused on every draw.
     */
    private Character[] mCharArray;
    /**
     * Rebuilt on every draw; touch positions index into this list.
     */
    private List<Character> mCharList;
    /**
     * The y coordinate of the top of the letter column, written in onDraw and read in
     * onTouchEvent.
     */
    private float mTop;
    /**
     * When true, only letters for which the indexer reports a position other than -1 are shown.
     */
    private boolean mFilter = false;
    private Adapter mBaseAdapter;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public boolean isFilter() {
        return mFilter;
    }

    public void setFilter(boolean filter) {
        mFilter = filter;
        reDraw();
    }

    private void init() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        heightPixels = dm.heightPixels;
        color = getResources().getColor(R.color.black_section_tv);
        mCharList = new LinkedList<>();
    }

    private Character[] getCharArray() {
        if (mCharArray == null) {
            // 28 entries: '*', A to Z, then '#'.
            mCharArray = new Character[] { '*', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#' };
        }

        return mCharArray;
    }

    public void setListView(ListView _list) {
        mListView = _list;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Setting the adapter here makes onDraw skip reading it from the list, so no data observer
        // gets registered for it.
        mBaseAdapter = adapter;
    }

    public void setDialogView(TextView dialogText) {
        mDialogText = dialogText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a draw has found a section indexer, touches get the default handling.
        if (mSectionIndexer == null) {
            return super.onTouchEvent(event);
        }

        if (mCharList.size() == 0) {
            return super.onTouchEvent(event);
        }

        float y = event.getY();
        // The count multiplies and divides out, leaving the per-letter height, which is the 12sp
        // text size. For example, with mTop 100, a letter height of 36 px and y 190, the result is
        // 90/36 = 2.5, which truncates to 2 and selects the third letter.
        final int sectionPosition = (int) ((y - mTop) / (mCharList.size() * DisplayUtil.sp2px(getContext(), 12) / mCharList.size()));
        int pos;
        // Clamps touches above or below the column to the first or last letter.
        if (sectionPosition >= mCharList.size()) {
            pos = mCharList.size() - 1;
        } else if (sectionPosition < 0) {
            pos = 0;
        } else {
            pos = sectionPosition;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveEvent(pos);
                break;
            case MotionEvent.ACTION_UP:
                upEvent();
                break;
        }

        // Consuming the gesture keeps move and up events arriving at this view.
        return true;
    }

    private void moveEvent(int position) {
        setBackgroundResource(R.drawable.side_bar_bg);
        char item = mCharList.get(position);
        // The letter's character code is passed as the section index.
        int itemPosition = mSectionIndexer.getPositionForSection(item);

        // List positions include header rows, so the header count is added to the adapter
        // position.
        if (mBaseAdapter instanceof HeaderViewListAdapter) {
            itemPosition += ((HeaderViewListAdapter) mBaseAdapter).getHeadersCount();
        }

        if (itemPosition != -1) {
            mDialogText.setVisibility(View.VISIBLE);
            mDialogText.setText(String.valueOf(item));
            mListView.setSelection(itemPosition);
        }
    }

    private void upEvent() {
        // Removes the pressed background that moveEvent set.
        setBackgroundColor(getResources().getColor(R.color.transparent));
        mDialogText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Hide the bar when it gets less than half of the screen height
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, on a 1920 px tall screen the bar is hidden when it is given less than 960
        // px.
        if (heightSize < heightPixels / 2) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The list's adapter may be set after this view. Once mBaseAdapter is non-null this block
        // is skipped, so the observer is registered only once.
        if (mListView != null && mBaseAdapter == null) {
            mBaseAdapter = mListView.getAdapter();
            if (mBaseAdapter != null) {
                mBaseAdapter.registerDataSetObserver(new DataObserver());
            }
        }

        if (mBaseAdapter != null && mSectionIndexer == null) {
            if (mBaseAdapter instanceof HeaderViewListAdapter) {
                // Throws a ClassCastException if the wrapped adapter does not implement
                // SectionIndexer.
                mSectionIndexer = (SectionIndexer) ((HeaderViewListAdapter) mBaseAdapter).getWrappedAdapter();
            } else {
                mSectionIndexer = (SectionIndexer) mBaseAdapter;
            }
        }

        if (mBaseAdapter == null) {
            return;
        }
        if (mSectionIndexer == null) {
            return;
        }
        if (mCharList == null) {
            return;
        }

        // An empty adapter hides the bar; otherwise the bar becomes visible again after it was
        // hidden.
        if (mBaseAdapter.getCount() == 0) {
            setVisibility(View.INVISIBLE);
            return;
        } else if (View.INVISIBLE == getVisibility()) {
            setVisibility(View.VISIBLE);
        }

        if (mFilter) {
            mCharList.clear();
            for (char item : getCharArray()) {
                if (-1 != mSectionIndexer.getPositionForSection(item)) {
                    mCharList.add(item);
                }
            }
        } else {
            mCharList.clear();
            mCharList.addAll(Arrays.asList(getCharArray()));
        }

        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        float widthCenter = getMeasuredWidth() / 2;
        if (mCharList.size() > 0) {
            // The column height is the letter count times the text size. For example, 28 letters
            // at 36 px is 1008 px, and a measured height of 1200 gives mTop = 600 - 504 = 96.
            float height = mCharList.size() * paint.getTextSize();
            mTop = (getMeasuredHeight() / 2) - (height / 2);

            for (int i = 0; i < mCharList.size(); i++) {
                // The y given to drawText is the baseline, so letter i sits at (i+1) letter
                // heights below mTop.
                canvas.drawText(String.valueOf(mCharList.get(i)), widthCenter, mTop + ((i + 1) * paint.getTextSize()), paint);
            }
        }
    }

    /**
     * Redraws the bar whenever the adapter's data changes, so the letter list is rebuilt.
     */
    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            reDraw();
        }
    }

    private void reDraw() {
        // Posting runs invalidate on the UI thread's message queue, so reDraw can be called from
        // any thread.
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }
}
