/*
 * Model for the web page screen. It adds no data calls; it only holds the injected Application and
 * clears that reference in onDestroy after BaseModel's own teardown, so the field is null
 * afterwards.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mitarel.weallibrary.mvp.contract.WebContract;

import javax.inject.Inject;

/**
 * ============ 网页
 * ================
 */
@ActivityScope
public class WebModel extends BaseModel implements WebContract.Model {
    @Inject
    Application mApplication;

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }
}
