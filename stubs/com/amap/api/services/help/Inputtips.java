// Stand-in for AMap's input tips (AMap's server can't be reached): suggests up to 10 places of com/amap/api/services/pois.tsv whose name (first) or address holds the typed text, answering on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int OK = 1000, MAX_TIPS = 10;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Places whose name holds the text come first, then those whose address does. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword();
        List<PoiData.Place> byName = new ArrayList<>(), byAddress = new ArrayList<>();
        for (PoiData.Place p : PoiData.all()) {
            if (keyword.isEmpty() || !p.inCity(query.getCity())) continue;
            if (p.name.contains(keyword)) byName.add(p);
            else if (p.fullAddress().contains(keyword)) byAddress.add(p);
        }
        byName.addAll(byAddress);
        for (PoiData.Place p : byName.subList(0, Math.min(MAX_TIPS, byName.size()))) {
            tips.add(new Tip(p.name, p.address, p.point()));
        }
        final InputtipsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(tips, OK));
    }
}
