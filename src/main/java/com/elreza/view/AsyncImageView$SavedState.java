package com.elreza.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.SavedStateAccess;
import unnamed.SavedStateCreator;

/**
 * Saved state that holds only the image URL. writeToParcel must write the URL after the superclass
 * state, in the same order the Parcel constructor reads it.
 */
public class AsyncImageView$SavedState extends View.BaseSavedState {
  String savedUrl;

  public static final Parcelable.Creator CREATOR = new SavedStateCreator();


  private AsyncImageView$SavedState(Parcel in) {
    super(in);
    this.savedUrl = in.readString();
  }

  public AsyncImageView$SavedState(Parcel in, SavedStateAccess access) {
    this(in);
  }

  AsyncImageView$SavedState(Parcelable superState) {
    super(superState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeString(savedUrl);
  }
}
