/*
 * Holds a message reply. The "stamp" key from setField goes into messageStamp, and the Message
 * entity is attached through setMessage. Both travel in a Parcel after the base-class data, stamp
 * first.
 */
package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Message;

import unnamed.MessageResponseCreator;

/**
 * description:消息<br>
 */
public class MessageResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new MessageResponseCreator();

    private String messageStamp;
    private Message message;

    public MessageResponse() {
    }

    public MessageResponse(Parcel in) {
        super(in);
        messageStamp = in.readString();
        // This read must follow the readString call to match the write order. The cast assumes
        // that a Message, or null, was written.
        message = (Message) in.readValue(MessageResponse.class.getClassLoader());
    }

    public String getMessageStamp() {
        // Null gives "", and any other value is trimmed, so callers never get null.
        return null == messageStamp ? "" : messageStamp.trim();
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Override
    public void setField(String field, String value) {
        super.setField(field, value);
        if ("stamp".equals(field)) {
            messageStamp = value;
        }
    }


    public Message getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(messageStamp);
        dest.writeValue(message);
    }
}
