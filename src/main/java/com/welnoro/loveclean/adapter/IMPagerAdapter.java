/*
 * Supplies the pages of an IM cleanup screen. Each page is a WX or QQ cleanup fragment, chosen by
 * imType and given the shared clean type and its own tab position. The page count is fixed at
 * construction and does not depend on imType.
 */
package com.welnoro.loveclean.adapter;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnoro.loveclean.fragment.cleanup.IMCleanFragment;
import com.welnoro.loveclean.fragment.cleanup.QQCleanFragment;
import com.welnoro.loveclean.fragment.cleanup.WXCleanFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class IMPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only WX or QQ should be stored here; any other value makes getItem throw.
     */
    @IMTypeDef
    int imType;
    int tabCount;
    String cleanType;

    public IMPagerAdapter(FragmentManager fm, int tabCount, @IMTypeDef int type, String cleanType) {
        super(fm);
        this.tabCount = tabCount;
        this.imType = type;
        this.cleanType = cleanType;
    }

    @Override
    public IMCleanFragment getItem(int position) {
        switch (imType) {
            case WX:
                // The position is passed on so each tab's fragment knows which tab it fills.
                return new WXCleanFragment(cleanType, position);
            case QQ:
                return new QQCleanFragment(cleanType, position);
            default:
                // Reached for any imType other than 0 or 1, because the annotation does not stop
                // such values at runtime.
                throw new IllegalArgumentException("imType:" + imType + " not support: ");
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    public static final int WX = 0;
    public static final int QQ = 1;

    /**
     * SOURCE retention means the allowed values are checked only by lint at build time, not while
     * running.
     */
    @IntDef({WX, QQ})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD,ElementType.PARAMETER,ElementType.METHOD})
    public @interface IMTypeDef {
    }
}
