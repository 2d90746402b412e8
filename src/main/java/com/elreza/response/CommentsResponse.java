package com.elreza.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.xml.sax.Attributes;

import unnamed.CommentsResponseCreator;

/**
 * 评论列表的响应结果：cmts 元素的 p（下一页）、score 和 count
 */
public class CommentsResponse extends BaseResponse {

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator CREATOR = new CommentsResponseCreator();

	private String page;

	private String score;

	private String commentCount;

	private List comments;

	public CommentsResponse() {
	}

	public CommentsResponse(Parcel source) {
		super(source);
		this.page = source.readString();
		this.score = source.readString();
		this.commentCount = source.readString();
		this.comments = source.readArrayList(CommentsResponse.class.getClassLoader());
	}

	public String getPage() {
		return page == null ? "" : page.trim();
	}

	public String getScore() {
		return score == null ? "" : score.trim();
	}

	public String getCommentCount() {
		return commentCount == null ? "" : commentCount.trim();
	}

	public List getComments() {
		return comments;
	}

	public void setComments(List comments) {
		this.comments = comments;
	}

	public void parseAttributes(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			String key = attributes.getLocalName(i);
			String value = attributes.getValue(key);
			if ("p".equals(key)) {
				this.page = value;
			}
			if ("score".equals(key)) {
				this.score = value;
			}
			if ("count".equals(key)) {
				this.commentCount = value;
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(page);
		dest.writeString(score);
		dest.writeString(commentCount);
		dest.writeList(comments);
	}
}
