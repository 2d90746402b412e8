/*
 * Parcelable.Creator for Comment: createFromParcel rebuilds a Comment through its Parcel
 * constructor, and newArray returns an empty Comment array of the asked size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Comment;

public final class CommentCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createComment(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCommentArray(size);
    }

    public Comment createComment(Parcel source) {
        return new Comment(source);
    }

    public Comment[] newCommentArray(int size) {
        return new Comment[size];
    }
}
