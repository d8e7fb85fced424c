/*
 * Sets the activity's presenter field through BaseActivity_MembersInjector, asking
 * mPresenterProvider for a value on each injectMembers call; create is a static shortcut for the
 * constructor.
 */
package com.welnoro.loveclean.activity.presenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MVPMainActivity_MembersInjector implements MembersInjector<MVPMainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MVPMainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MVPMainActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MVPMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
