/*
 * Gives image sizes in pixels from dimension resources through the application context. The
 * getSizeN methods read the resource on every call. The getImageSizeN methods build an ImageSize
 * on first use and cache it in a static field: square ones, plus a 160 by 320 rectangle.
 */
package com.dallenor.core.util;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.app.ui.DallenorApplication;

import mobi.obreto.gsp.R;

public class ImageSizeUtil {
    /**
     * Lazy caches that stay null until the matching getter first runs. Sizes 32, 256, 480 and 512
     * have no cached ImageSize.
     */
    private static ImageSize mImageSize25;

    private static ImageSize mImageSize48;

    private static ImageSize mImageSize64;

    private static ImageSize mImageSize50;

    private static ImageSize mImageSize128;

    private static ImageSize mImageSize160_320;
    
    private ImageSizeUtil() {
        
    }
    
    public static int getSize25() {
        // getDimensionPixelSize converts the dimension to whole pixels for the current density,
        // rounding it and keeping any nonzero size at least one pixel.
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_25);
    }
    
    public static int getSize32() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_32);
    }
    
    public static int getSize48() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_48);
    }
    
    public static int getSize64() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_64);
    }
    
    public static int getSize50() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_50);
    }
    
    public static int getSize128() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_128);
    }

    public static int getSize256() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_256);
    }

    public static int getSize512() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_512);
    }

    /**
     * Used on its own and as the width of getImageSize160_320.
     */
    public static int getSize160() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_160);
    }
    
    /**
     * Used on its own and as the height of getImageSize160_320.
     */
    public static int getSize320() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_320);
    }
    
    public static int getSize480() {
        return DallenorApplication.getInstance().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.image_size_480);
    }
    
    public static ImageSize getImageSize25() {
        // The first call fixes the pixel value, so later calls return this same object even if the
        // resource would now resolve differently.
        if (mImageSize25 == null) {
            int size = getSize25();
            mImageSize25 = new ImageSize(size, size);
        }
        return mImageSize25;
    }

    public static ImageSize getImageSize48() {
        if (mImageSize48 == null) {
            int size = getSize48();
            mImageSize48 = new ImageSize(size, size);
        }
        return mImageSize48;
    }

    public static ImageSize getImageSize50() {
        if (mImageSize50 == null) {
            int size = getSize50();
            mImageSize50 = new ImageSize(size, size);
        }
        return mImageSize50;
    }
    
    public static ImageSize getImageSize64() {
        if (mImageSize64 == null) {
            int size = getSize64();
            mImageSize64 = new ImageSize(size, size);
        }
        return mImageSize64;
    }
    
    public static ImageSize getImageSize128() {
        if (mImageSize128 == null) {
            int size = getSize128();
            mImageSize128 = new ImageSize(size, size);
        }
        return mImageSize128;
    }
    
    public static ImageSize getImageSize160_320() {
        if (mImageSize160_320 == null) {
            // Width comes from the 160 dimension and height from the 320 one, because ImageSize
            // takes width first and height second.
            mImageSize160_320 = new ImageSize(getSize160(), getSize320());
        }
        return mImageSize160_320;
    }
    
    
    
}
