package com.ixvera.youxiaobao.widget;

/**
 * Implemented by a screen that hosts the comment input, to hear that a comment was posted.
 */
public interface CommentCallback {

    void commentSuccess();
}
