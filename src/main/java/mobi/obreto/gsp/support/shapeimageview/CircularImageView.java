package mobi.obreto.gsp.support.shapeimageview;

import android.content.Context;
import android.util.AttributeSet;

import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

/**
 * The round avatar of the profile screen: PorterShapeImageView's round mask.
 */
public class CircularImageView extends PorterShapeImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
