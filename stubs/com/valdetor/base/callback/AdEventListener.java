// Stand-in for the valdetor splash ad SDK: told when a splash ad closes.
package com.valdetor.base.callback;

import com.valdetor.base.core.SplashView;

public interface AdEventListener {
    void onAdClosed(SplashView splashView);
}
