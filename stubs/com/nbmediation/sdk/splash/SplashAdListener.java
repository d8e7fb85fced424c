// Stand-in for the NBMediation ad SDK: splash callbacks.
package com.nbmediation.sdk.splash;

public interface SplashAdListener {
    void onSplashAdLoad();

    void onSplashAdFailed(String error);

    void onSplashAdClicked();

    void onSplashAdShowed();

    void onSplashAdShowFailed(String error);

    void onSplashAdTick(long millisUntilFinished);

    void onSplashAdDismissed();
}
