// Stand-in for MVPArms (com.jess.arms): what BaseActivity and BaseFragment share (AppComponent lookup, EventBus registration).
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

final class AppHelper {
    private AppHelper() {
    }

    static AppComponent appComponent(Application application) {
        return application instanceof App ? ((App) application).getAppComponent() : null;
    }

    /** Registers on the greenrobot bus when the class declares @Subscribe methods; returns whether it did. */
    static boolean registerEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber) || !hasSubscriberMethods(subscriber.getClass())) {
            return false;
        }
        EventBus.getDefault().register(subscriber);
        return true;
    }

    static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscriberMethods(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
