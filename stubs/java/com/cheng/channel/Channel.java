// Stand-in for ChannelView (com.cheng.channel), which is not served.
package com.cheng.channel;

/**
 * One channel: its name, which group it is in (0 = my channels, 1 = other channels) and the
 * caller's object for it.
 */
public class Channel {
    public static final int BELONG_MINE = 0;
    public static final int BELONG_OTHER = 1;

    private final String channelName;
    private int channelBelong;
    private final Object obj;

    public Channel(String channelName, int channelBelong, Object obj) {
        this.channelName = channelName;
        this.channelBelong = channelBelong;
        this.obj = obj;
    }

    public String getChannelName() {
        return channelName;
    }

    void setChannelBelong(int channelBelong) {
        this.channelBelong = channelBelong;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "Channel{channelName='" + channelName + "', channelBelong=" + channelBelong + ", obj=" + obj + "}";
    }
}
