/*
 * Shows an image from the "url" argument in a zoomable PhotoView, lays a crop panel over the
 * image's on-screen rectangle, and on save maps that rectangle back into bitmap pixels to write a
 * cropped JPEG. The URL is read in onCreate, views are bound in onCreateView, and the image loads
 * in onResume, whose completion callback stores the decoded bitmap that saving later crops. A
 * background task waits for the PhotoView to report a non-empty display rect, then the UI thread
 * shows the crop panel over it. Saving runs off the main thread and reports by toast on the UI
 * thread, closing the activity on success.
 */
package mobi.obreto.gsp.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bolts.Continuation;
import bolts.Task;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.fragment.BaseFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.photo.Matrix3;
import mobi.obreto.gsp.ui.dialog.ProgressDialog;
import mobi.obreto.gsp.ui.widget.CropImageView;

import uk.co.senab.photoview.PhotoView;

public class CropFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the "url" argument in onCreate; stays null when the fragment has no arguments.
     */
    private String imageUrl;
    private ImageLoader imageLoader;
    private DisplayImageOptions options = null;
    private Bundle bundle;
    private PhotoView image;
    private Button save;
    private Button cancel;
    /**
     * Set by the image loader's completion callback; it is the source that saveCropImage crops,
     * and onDestroy recycles it.
     */
    private Bitmap bitmap;
    private CropImageView mCropPanel;
    private ProgressDialog progressDialog;

    public static CropFragment newInstance() {
        CropFragment fragment = new CropFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("url");
        }
        options = ImageLoaderUtil.getDefaultDisplayImageOptions();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view must be set before initView, because every lookup there goes through
        // getRootView.
        setRootView(R.layout.fragment_image_crop);
        initView();
        initData();
        return getRootView();
    }

    private void initView() {
        image = (PhotoView) getRootView().findViewById(R.id.image_iv);
        mCropPanel = (CropImageView) getRootView().findViewById(R.id.crop_panel);
        save = (Button) getRootView().findViewById(R.id.save_btn);
        cancel = (Button) getRootView().findViewById(R.id.cancel_btn);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The null check reuses an existing dialog if onCreateView runs again on the same fragment
        // instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
        }
    }

    private void initData() {
        Task.delay(300);

        // Runs in the background because it spins until layout; before the image is laid out,
        // getDisplayRect gives null or a rect with no positive edge.
        Task<Object> getHeightTask = Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                RectF rect = null;
                // wait until the image has a laid-out display rect
                while (true) {
                    rect = image.getDisplayRect();
                    if (rect != null) {
                        // Any positive edge counts as laid out, so a rect of all zeros keeps the
                        // loop going.
                        if (rect.left > 0 || rect.top > 0 || rect.right > 0 || rect.bottom > 0) {
                            break;
                        }
                    }
                }
                Thread.sleep(10);
                return rect;
            }
        });
        // Runs on the UI thread because it changes view visibility, and only when the polling task
        // did not fault.
        getHeightTask.onSuccess(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                RectF rectF = (RectF) task.getResult();
                mCropPanel.setVisibility(View.VISIBLE);
                // The crop frame starts as the image's displayed rect, in view coordinates.
                mCropPanel.setCropRect(rectF);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here runs on every resume, so the bitmap field holds whichever load finished
        // last.
        imageLoader.displayImage(imageUrl, image, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                bitmap = loadedImage;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    public void saveCropImage() {
        // Showing only when not already visible keeps repeated save taps from re-showing the
        // dialog.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Boolean call() throws Exception {
                // The crop frame is in view coordinates, and the image matrix maps bitmap pixels
                // to the view, so its inverse maps the frame back to pixels; with scale 2 and
                // translation (10, 20), a frame left edge of 110 becomes (110 - 10) / 2 = 55.
                RectF frameRect = mCropPanel.getCropRect();
                Matrix imagerMatrix = image.getImageMatrix();
                // getValues fills the nine entries of the 3x3 matrix in row-major order.
                float[] value = new float[9];
                imagerMatrix.getValues(value);

                Matrix3 imageMatrix = new Matrix3(value);
                // The inverse is computed with Matrix3 and copied back into an android Matrix so
                // mapRect can apply it.
                Matrix3 inverseMatrix = imageMatrix.inverseMatrix();

                Matrix inverse = new Matrix();
                float[] inverseKey = inverseMatrix.getValues();
                inverse.setValues(inverseKey);
                // mapRect overwrites frameRect in place with its bitmap-space bounds.
                inverse.mapRect(frameRect);

                // The int casts drop fractions, so a left edge of 55.7 becomes 55 and a width of
                // 99.9 becomes 99.
                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) frameRect.left,
                        (int) frameRect.top, (int) frameRect.width(), (int) frameRect.height());
                // The name is the savePicture prefix plus the current time in milliseconds, with
                // no extension.
                String fileName = PathUtils.savePicture + System.currentTimeMillis();
                saveBitmap(croppedBitmap, fileName);
                return true;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // continueWith runs whether or not the background task faulted, so the dialog is
                // dismissed on both paths.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any exception from cropping or from saveBitmap, including its wrapped
                // IOException, faults the task and shows the failure toast.
                if (task.isFaulted()) {
                    ToastUtils.showShort(getString(R.string.save_failed_tips));
                } else {
                    if ((Boolean) task.getResult()) {
                        ToastUtils.showShort(getString(R.string.save_success_tips));
                        getActivity().finish();
                    } else {
                        ToastUtils.showShort(getString(R.string.save_failed_tips));
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        // The check keeps a second onDestroy from recycling the bitmap twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Deletes any existing file at the path, writes the bitmap as JPEG at quality 90, and rethrows
     * stream or compression failures as RuntimeException so a calling task ends faulted.
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The stream is already flushed and closed before a false result from compress is
            // turned into an exception.
            if (!written) {
                throw new IOException("Bitmap could not be written to " + filePath);
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Save starts the crop and write; cancel closes the activity without writing anything.
        if (v.getId() == R.id.save_btn) {
            saveCropImage();
        } else if (v.getId() == R.id.cancel_btn) {
            getActivity().finish();
        }
    }
}
