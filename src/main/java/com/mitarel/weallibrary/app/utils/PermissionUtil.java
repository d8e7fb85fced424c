/*
 * Requests only the permissions not yet granted and reports the outcome through the
 * RequestPermission callback. When all of them are already granted, it calls success at once and
 * the user is not asked.
 */
package com.mitarel.weallibrary.app.utils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for the permissions not yet granted and reports the outcome once.
 */
public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        // Final so that the subscriber below can hand it to the failure callback.
        final List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // RxPermissions emits a single Boolean for the whole batch, true only when every requested
        // permission was granted; stream errors go to the error handler.
        rxPermissions.request(needRequest.toArray(new String[0]))
                .subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            requestPermission.onRequestPermissionSuccess();
                        } else {
                            // The failure list holds every permission that was asked for, not only
                            // the denied ones.
                            requestPermission.onRequestPermissionFailure(needRequest);
                        }
                    }
                });
    }
}
