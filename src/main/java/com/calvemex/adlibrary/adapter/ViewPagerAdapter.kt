/*
 * Shows ad images in a ViewPager as a wrapping carousel. Each page inflates a layout, loads its
 * image with Glide, and on tap calls the optional click callback before opening the ad's link in a
 * browsable activity. Pages map onto the image list by modulo, so the page count can exceed the
 * list size.
 */
package com.calvemex.adlibrary.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.calvemex.adlibrary.R
import com.calvemex.adlibrary.entity.AdImage
import com.calvemex.adlibrary.utils.CalculateUtil

class ViewPagerAdapter(private val adImages: List<AdImage>, private val context: Context) : PagerAdapter() {
    /**
     * Called on every image tap, before the link is opened; when it is null, only the link is
     * opened.
     */
    var imageClickListener: (() -> Unit)? = null
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view === `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With 3 images, position 7 gives 7 % 3 = 1, the second image; an empty list makes this
        // divide by zero, so the list must not be empty.
        val realPosition = position % adImages.size
        val view = View.inflate(context, R.layout.pager_item, null)
        val imageView = view.findViewById<ImageView>(R.id.image_view)
        loadImage(imageView, adImages[realPosition])
        // destroyItem later removes this same view, which is the object returned below.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // The fixed count lets the user swipe well past the end of the list, because
        // instantiateItem wraps each position back onto the images.
        return 1000
    }

    fun loadImage(image: ImageView, adImage: AdImage) {
        val glideUrl = GlideUrl(CalculateUtil.getDownLoadUrl(adImage.imageUrl), LazyHeaders.Builder().build())
        Glide.with(context).load(glideUrl).into(image)
        image.setOnClickListener {
            imageClickListener?.invoke()
            // startActivity throws when no activity handles the VIEW intent; the exception is
            // caught and only a debug message is logged, so the tap does nothing.
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(adImage.linkUrl)
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.d("ljt", "当前手机未安装浏览器")
            }
        }
    }


}
