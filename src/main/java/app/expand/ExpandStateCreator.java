/*
 * Parcelable creator that rebuilds ExpandState from a parcel, passing null as the second
 * constructor argument, and makes typed arrays.
 */
package app.expand;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandStateCreator implements Parcelable.Creator
{

    @Override public Object createFromParcel(final Parcel source)
    {

        return new ExpandState(source, null);
    }

    @Override public Object[] newArray(final int size)
    {

        return new ExpandState[size];
    }
}
