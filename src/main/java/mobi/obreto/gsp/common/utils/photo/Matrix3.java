package mobi.obreto.gsp.common.utils.photo;

/**
 * 3x3矩阵（android.graphics.Matrix的9个值，按行存放），用于求图片变换的逆矩阵
 */
public class Matrix3 {

    private final float[] mValues;

    public Matrix3(float[] values) {
        mValues = values.clone();
    }

    public float[] getValues() {
        return mValues.clone();
    }

    /**
     * 伴随矩阵除以行列式；不可逆时(行列式为0)抛出IllegalStateException
     */
    public Matrix3 inverseMatrix() {
        float[] m = mValues;
        float a = m[0], b = m[1], c = m[2];
        float d = m[3], e = m[4], f = m[5];
        float g = m[6], h = m[7], i = m[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) {
            throw new IllegalStateException("matrix is not invertible");
        }
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }
}
