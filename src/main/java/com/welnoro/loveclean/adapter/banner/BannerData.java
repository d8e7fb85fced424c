package com.welnoro.loveclean.adapter.banner;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home banner: view type 1 is the junk-clean header, 2 a native ad.
 */
public class BannerData {

    public int viewType;

    public BannerData(int viewType) {
        this.viewType = viewType;
    }

    public static List<BannerData> getBannerData() {
        List<BannerData> list = new ArrayList<>();
        list.add(new BannerData(1));
        list.add(new BannerData(2));
        return list;
    }
}
