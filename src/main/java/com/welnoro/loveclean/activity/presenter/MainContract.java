/*
 * Declares what the presenter may ask of the main screen, namely its activity and fragment
 * manager, plus an empty model contract.
 */
package com.welnoro.loveclean.activity.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public class MainContract {

    interface View extends IView {
        FragmentActivity getActivity();

        FragmentManager getSupportMFragmentManager();


    }

    interface Model extends IModel {

    }
}
