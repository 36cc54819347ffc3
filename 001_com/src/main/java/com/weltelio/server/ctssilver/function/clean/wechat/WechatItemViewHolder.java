/*
 * Caches the four child views of a WeChat clean list row, found once in the constructor so binding
 * does not search the view tree again. rootView is the whole row, which the adapter uses for taps.
 */
package com.weltelio.server.ctssilver.function.clean.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WechatItemViewHolder extends RecyclerView.ViewHolder {

      public TextView sizeView;
      public TextView titleView;
      public ImageView checkView;
      public ImageView iconView;
      public View rootView;
     public WechatItemViewHolder(View view) {
        super(view);
        rootView = view;
        iconView = view.findViewById(2114519174);

       checkView = view.findViewById(2114519168);

       titleView = view.findViewById(2114519448);

       sizeView = view.findViewById(2114519438);
    }


}
