// Stand-in for ChannelView (com.cheng.channel), which is not served.
package com.cheng.channel.adapter;

import com.cheng.channel.Channel;

import java.util.List;

/**
 * ChannelView's listener, with empty defaults so callers override only what they need.
 */
public class ChannelListenerAdapter {

    /** A tap on one of my channels outside edit mode. */
    public void channelItemClick(int position, Channel channel) {
    }

    /** A tap on one of my channels in edit mode, which moves it to the other channels. */
    public void channelEditStateItemClick(int position, Channel channel) {
    }

    /** Edit mode ended; the argument is my channels in order. */
    public void channelEditFinish(List<Channel> channelList) {
    }

    public void channelEditStart() {
    }
}
