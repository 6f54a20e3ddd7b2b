/*
 * Returns one dependency drawn from the object it was built with, and kind decides which type that
 * object is cast to.
 */
package di.providers;

import android.app.Application;

import app.remove.util.AbstractEncoder;

import appcontext.ApplicationModule;

import services.CoreService;

public final class AppComponentProvider implements dependency.DependencySource {

    public final Object factory;

    public final int kind;

    public AppComponentProvider(Object _factory, int kind) {
        this.factory = _factory;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Object res = this.factory;
        switch (this.kind) {
            // Every kind except 0 lands here and needs a ServiceHolder as the factory, or the cast
            // throws ClassCastException.
            default: {
                CoreService que_dependencies = ((ServiceHolder) res).service;
                AbstractEncoder.requireNotNull(que_dependencies);
                return que_dependencies;
            }
            // Kind 0 needs an ApplicationModule as the factory.
            case 0: {
                Application que_dependencies2 = ((ApplicationModule) res).application;
                AbstractEncoder.requireNotNull(que_dependencies2);
                return que_dependencies2;
            }
        }
    }
}
