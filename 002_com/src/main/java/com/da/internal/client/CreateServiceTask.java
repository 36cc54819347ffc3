/*
 * Loads a Service class through the application's class loader and instantiates it. It attaches
 * the service by reflection to a package context and the current ActivityThread, registers it in
 * the manager's service map, and runs onCreate. The result reaches the caller through slot 0 of a
 * one-element array. The condition is opened afterwards whether or not creation succeeded.
 */
package com.da.internal.client;

import Reflection.android.app.ActivityManagerNativeOreo;
import Reflection.android.app.ActivityThread_;
import Reflection.android.app.ContextImpl_;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.os.ConditionVariable;

public final class CreateServiceTask implements Runnable {

    @Override
    public final void run() {
        try {
            LocalServiceManager.LocalServiceBinder lb = new LocalServiceManager.LocalServiceBinder();
            lb.service = (Service)manager.context.getClassLoader().loadClass(name.getClassName()).newInstance();
            // The service gets its own package context with code included, and getImpl unwraps it
            // so that setOuterContext can point it at the new service.
            Context context = manager.context.createPackageContext(manager.context.getPackageName(), Context.CONTEXT_INCLUDE_CODE);
            context = ContextImpl_.getImpl.invoke(context);
            ContextImpl_.setOuterContext.invoke(context, lb.service);
            Object activityThread = ActivityThread_.currentActivityThread.invoke();
            Reflection.android.app.Service.attach.invoke(lb.service, context, activityThread, name.getClassName(), lb, manager.context, ActivityManagerNativeOreo.getDefault.invoke());
            synchronized (manager.services) {
                // The service is registered before onCreate runs, so if onCreate throws, the catch
                // block finds the entry and removes it again.
                manager.services.put(name, lb);
            }
            lb.service.onCreate();
            services[0] = lb;
        } catch (Throwable e) {
            e.printStackTrace();
            synchronized (manager.services) {
                manager.services.remove(name);
            }
        } finally {
            condition.open();
        }
    }

    public final LocalServiceManager manager;
    public final ComponentName name;
    public final LocalServiceManager.LocalServiceBinder[] services;
    public final ConditionVariable condition;

    public CreateServiceTask(LocalServiceManager manager, ComponentName name, LocalServiceManager.LocalServiceBinder[] services, ConditionVariable condition) {
        this.manager = manager;
        this.name = name;
        this.services = services;
        this.condition = condition;
    }
}
