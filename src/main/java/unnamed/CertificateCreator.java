/*
 * Parcelable.Creator for Certificate: reading from a Parcel goes through the Certificate(Parcel)
 * constructor, and array requests return a new Certificate array whose slots are all null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elreza.entity.Certificate;

public final class CertificateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createCertificate(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCertificateArray(size);
    }

    public Certificate createCertificate(Parcel source) {
        return new Certificate(source);
    }

    public Certificate[] newCertificateArray(int size) {
        return new Certificate[size];
    }

}
