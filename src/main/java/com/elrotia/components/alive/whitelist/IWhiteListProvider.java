/*
 * Supplies the whitelist intent wrappers for a given context.
 */
package com.elrotia.components.alive.whitelist;

import android.content.Context;

import java.util.List;

public interface IWhiteListProvider {
    List<WhiteListIntentWrapper> getWhiteList(Context context);
}
