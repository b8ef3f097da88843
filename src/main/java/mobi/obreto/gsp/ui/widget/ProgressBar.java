/*
 * A percentage bar that widens an inner bar in proportion to the progress value and slides a
 * percent label right by the same pixel amount as its left margin. The real pixel widths are read
 * only once, in the first onDraw. Before that, setProgress only stores the clamped value. The
 * first draw then lays out whatever value was stored.
 */
package mobi.obreto.gsp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import mobi.obreto.gsp.R;

public class ProgressBar extends LinearLayout {
    private final Context mContext;
    private TextView percent_tv;
    private LinearLayout background_ll, progress_ll;
    private RelativeLayout.LayoutParams progress_lp;
    private LinearLayout.LayoutParams percent_lp;
    private int mWidth = 0;
    private int mOffset;
    private final int mMax = 100;
    private final int mMin = 0;

    private int mProgressVal;
    /**
     * Stays false until the first onDraw has captured real widths. Until then, setProgress must
     * not touch layout params, because mWidth would still be 0.
     */
    private boolean isOnMeasure = false;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        TypeFaceLayoutInflater.from(mContext).inflate(R.layout.progress_bar, this);

        percent_tv = (TextView) findViewById(R.id.percent_tv);
        background_ll = (LinearLayout) findViewById(R.id.background_ll);
        progress_ll = (LinearLayout) findViewById(R.id.progress_ll);

        // A LinearLayout skips onDraw by default. Without this call the widths would never be
        // captured and the bar would never move.
        this.setWillNotDraw(false);

        // mWidth is still 0 at this point, so the bar starts with zero width whatever the progress
        // is.
        progress_lp = new RelativeLayout.LayoutParams(mWidth * mProgressVal / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        percent_lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setProgress(0);

        percent_tv.setText("" + mProgressVal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The real widths are only known once the view has been laid out
        if (!isOnMeasure) {
            mOffset = this.getWidth() - percent_tv.getWidth();
            mWidth = background_ll.getWidth();
            isOnMeasure = true;

            // Applies any progress value that was set before the view was laid out.
            onProgressChanged();
        }
    }

    public void setProgress(int progress) {
        // Clamps the value to the range 0 to 100, so 150 becomes 100 and -5 becomes 0.
        if (progress > mMax) {
            mProgressVal = mMax;
        } else if (progress < mMin) {
            mProgressVal = mMin;
        } else {
            mProgressVal = progress;
        }

        if (isOnMeasure) {
            onProgressChanged();
        }
    }

    private void onProgressChanged() {
        // Multiplying before dividing keeps integer precision. For example, a width of 300 px at
        // progress 40 gives 300*40/100 = 120 px, and any fraction is truncated.
        progress_lp.width = mWidth * mProgressVal / 100;
        progress_ll.setLayoutParams(progress_lp);

        percent_lp.setMargins(mWidth * mProgressVal / 100, 0, 0, 0);
        percent_tv.setLayoutParams(percent_lp);
        percent_tv.setText("" + mProgressVal);
    }
}
