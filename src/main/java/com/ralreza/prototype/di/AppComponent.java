/*
 * Dagger graph built from AppModule once per App, with Singleton scope; it hands out the read-task
 * and HongBao list presenters the fragments attach to.
 */
package com.ralreza.prototype.di;

import com.ralreza.prototype.hongbaolist.HongBaoListContract;
import com.ralreza.prototype.readtask.ReadTaskContract;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ReadTaskContract.Presenter readTaskPresenter();

    HongBaoListContract.Presenter hongBaoListPresenter();
}
