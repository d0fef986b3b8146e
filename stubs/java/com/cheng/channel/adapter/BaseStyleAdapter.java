// Stand-in for ChannelView (com.cheng.channel), which is not served.
package com.cheng.channel.adapter;

import android.view.ViewGroup;

import com.cheng.channel.Channel;
import com.cheng.channel.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Supplies ChannelView's data and the look of each channel. The first group of getChannelData()
 * is my channels; the channels of every later group are the other channels.
 */
public abstract class BaseStyleAdapter<VH extends ViewHolder> {

    public abstract VH createStyleView(ViewGroup parent, String channelName);

    public abstract LinkedHashMap<String, List<Channel>> getChannelData();

    /** Outside edit mode; mine tells whether the channel is one of my channels. */
    public abstract void setNormalStyle(VH viewHolder, boolean mine);

    /** In edit mode; mine tells whether the channel is one of my channels. */
    public abstract void setEditStyle(VH viewHolder, boolean mine);

    /** The channel whose long press started edit mode. */
    public abstract void setFocusedStyle(VH viewHolder);

    /** One of the fixed channels at the head of my channels, which can't be moved. */
    public abstract void setFixedStyle(VH viewHolder);
}
