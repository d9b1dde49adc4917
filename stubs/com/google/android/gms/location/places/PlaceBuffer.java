// Stand-in for the old Google Places SDK (switched off by Google, served nowhere): the places a
// look-up found.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaceBuffer implements Result, Iterable<Place> {
    private final List<Place> places;

    PlaceBuffer(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    @Override
    public Status getStatus() {
        return new Status(places.isEmpty() ? CommonStatusCodes.ERROR : CommonStatusCodes.SUCCESS);
    }

    public Place get(int index) {
        return places.get(index);
    }

    public void release() {
        places.clear();
    }

    @Override
    public Iterator<Place> iterator() {
        return places.iterator();
    }
}
