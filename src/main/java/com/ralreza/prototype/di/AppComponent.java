package com.ralreza.prototype.di;

import com.ralreza.prototype.hongbaolist.HongBaoListContract;
import com.ralreza.prototype.readtask.ReadTaskContact;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ReadTaskContact.Presenter readTaskPresenter();

    HongBaoListContract.Presenter hongBaoListPresenter();
}
