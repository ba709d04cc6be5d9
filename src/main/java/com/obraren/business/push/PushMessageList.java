/*
 * A MessageList of String items for push messages; one constructor passes a type to the parent and
 * the other does not.
 */
package com.obraren.business.push;

import unnamed.MessageList;

/**
 * @Description 推送消息
 *
 */
public class PushMessageList extends MessageList<String> {
    public static final int TYPE_DEFAULT = 1;

    public PushMessageList() {
    }

    public PushMessageList(int type) {
        super(type);
    }
}
