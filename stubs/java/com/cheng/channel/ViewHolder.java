// Stand-in for ChannelView (com.cheng.channel), which is not served.
package com.cheng.channel;

import android.view.View;

/**
 * Holds the view the style adapter made for one channel.
 */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
