/*
 * Holds a row view and its data binding for an adapter, storing itself in the view's tag so a
 * recycled convertView hands back the same holder. getBindViewHolder reuses or builds the holder
 * and refreshes its position.
 */
package com.dallenor.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BindViewHolder{private final View mConvertView;
   private ViewDataBinding mViewDataBinding;
   private int mPosition;
   public BindViewHolder(LayoutInflater inflater,int layoutId,ViewGroup parent,int position){mViewDataBinding=DataBindingUtil.inflate(inflater,layoutId,parent,false);
mConvertView=mViewDataBinding.getRoot();
mPosition=position;
mConvertView.setTag(this);
}
/**
 * Wraps a view that was not inflated through data binding, so getViewDataBinding returns null for
 * this holder.
 */
public BindViewHolder(View convertView,int position){mConvertView=convertView;
mPosition=position;
mConvertView.setTag(this);
}
public static BindViewHolder getBindViewHolder(LayoutInflater inflater,View convertView,int layoutId,ViewGroup parent,int position){BindViewHolder holder;
if(convertView==null){holder=new BindViewHolder(inflater,layoutId,parent,position);
}else {Object tag=convertView.getTag();
if(tag==null){holder=new BindViewHolder(convertView,position);
}else {holder=(BindViewHolder)tag;
}
holder.mPosition=position;
}
return holder;
}
/**
 * Unchecked cast: T is inferred at the call site, and a wrong type fails there with
 * ClassCastException.
 */
@SuppressWarnings(value={"unchecked"}) public<T extends ViewDataBinding>T getViewDataBinding(){return (T)mViewDataBinding;
}
public View getConvertView(){return mConvertView;
}
public int getPosition(){return mPosition;
}
}
