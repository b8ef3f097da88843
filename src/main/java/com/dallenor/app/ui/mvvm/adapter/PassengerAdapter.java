/*
 * Shows a list of image paths as RecyclerView tiles, each with a large and a small image, where
 * one marker entry stands for an add tile. Click listeners set up in ViewHolder pass taps on
 * either image, by position, to the OnItemClickLitener given through setOnItemClickLitener, which
 * must be set before the first tap.
 */
package com.dallenor.app.ui.mvvm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mobi.obreto.gsp.R;

public class PassengerAdapter  extends RecyclerView.Adapter<PassengerAdapter.ViewHolder>{
    private Context mContext;
    private OnItemClickLitener listener;
    private ArrayList<String> imageUrls;
    private View view;
    private ViewHolder viewHolder;
    /**
     * Keeps the caller's list reference, so edits the caller makes show up once it notifies this
     * adapter.
     */
    public PassengerAdapter(Context ctx,ArrayList<String> imageUrls) {
        this.mContext = ctx;
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout attributes of the item layout are not
        // applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.lay_passager, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Clears any bitmap left from an earlier bind, since holders are recycled across
        // positions.
        holder.imageViewBig.setImageDrawable(null);
        // An entry equal to this marker string is the add tile: it gets the add_img background and
        // its small image is hidden.
        if (imageUrls.get(position).equals("hehe")){
            holder.imageViewBig.setBackgroundResource(R.drawable.add_img);
            holder.imageViewSmall.setVisibility(View.GONE);
        }else{
            holder.imageViewSmall.setVisibility(View.VISIBLE);
            // Only paths containing "storage" are decoded. Other entries keep the cleared image,
            // and if decoding throws IOException the exception is only printed and the tile stays
            // blank.
            if (imageUrls.get(position).contains("storage")){
                try {
                    File file = new File(imageUrls.get(position));

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(file));
                    Drawable drawable = new BitmapDrawable(bitmap);
                    holder.imageViewBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageViewBig.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewBig,imageViewSmall;
        public ViewHolder(View view) {
            super(view);
            imageViewBig = (ImageView) view.findViewById(R.id.imageViewBig);
            imageViewSmall = (ImageView) view.findViewById(R.id.imageViewSmall);
            imageViewBig.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time, so the index reported follows where
                    // the holder sits now.
                    listener.onBigClick(getPosition());
                }
            });
            imageViewSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSmallClick(getPosition());
                }
            });
        }
    }
    public void setOnItemClickLitener(OnItemClickLitener clickLitener) {
        this.listener = clickLitener;
    }
    public interface OnItemClickLitener {
        void onBigClick(int pos);
        void onSmallClick(int pos);
    }
}
