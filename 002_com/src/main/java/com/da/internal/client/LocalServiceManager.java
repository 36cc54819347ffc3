/*
 * Keeps in-process Service instances keyed by ComponentName and wraps service connections in
 * proxies that rewrite the component and binder before delivery. The services map is filled by
 * CreateServiceTask and read here for unbinding, and each access locks the map itself. Proxies are
 * cached per original connection, so repeated lookups for one connection return the same proxy
 * object.
 */
package com.da.internal.client;

import android.app.Application;
import android.app.IServiceConnection;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.da.DAClient;
import com.da.engine.internal.ComponentRedirector;
import com.da.engine.internal.IsolateInitializer;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class LocalServiceManager {

    public static LocalServiceManager instance;
    public final Application context;
    /**
     * Maps each caller-supplied connection to its single proxy; nothing in this class removes
     * entries.
     */
    public final HashMap<IServiceConnection, ServiceConnectionProxy> proxies;
    /**
     * Raw map from ComponentName to LocalServiceBinder, so callers cast on read.
     */
    public final HashMap services;
    public final Handler handler;

    public LocalServiceManager(Application context) {
        this.context = context;
        this.proxies = new HashMap<IServiceConnection, ServiceConnectionProxy>();
        this.services = new HashMap<ComponentName, LocalServiceBinder>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final IServiceConnection getProxy(IServiceConnection conn) {
        synchronized(proxies) {
            ServiceConnectionProxy proxy = proxies.get(conn);
            if (proxy == null) {
                proxy = new ServiceConnectionProxy(context, conn);
                proxies.put(conn, proxy);
            }
            return proxy;
        }
    }

    /**
     * Looks the service up by the application's own package plus the given class name. Returns
     * false when no such local service exists, and otherwise returns the service's own onUnbind
     * result.
     */
    public final boolean unbindLocalService(String name, Intent intent) {
        ComponentName key = new ComponentName(context.getPackageName(), name);
        LocalServiceBinder b;
        synchronized(services) {
            b = (LocalServiceBinder)services.get(key);
        }
        return b != null ? b.service.onUnbind(intent) : false;
    }

    /**
     * Translates the component and binder of a connection back to the real ones
     * before handing them to the wrapped connection.
     */
    public static class ServiceConnectionProxy extends IServiceConnection.Stub {
        public final Application context;
        public final IServiceConnection connection;

        public ServiceConnectionProxy(Application context, IServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }

        @Override
        public void connected(ComponentName name, IBinder service) throws RemoteException {
            // For an isolated component the incoming binder is an initializer. It builds the real
            // binder for the client instance, and its own component is reported instead. Otherwise
            // a redirected name is mapped back when the redirector knows one.
            if (ComponentRedirector.isIsolatedComponent(context, name)) {
                IsolateInitializer initializer = IsolateInitializer.IsolateInitializerStub.asInterface(service);
                service = initializer.createBinder(DAClient.getInstance());
                name = initializer.getInitializerComponent();
            } else {
                ComponentName name2 = ComponentRedirector.resolveIsolatedComponent(context, name);
                if (name2 != null) {
                    name = name2;
                }
            }
            connection.connected(name, service);
        }

        /**
         * Looked up reflectively; if the three-argument overload is not found, the failure is
         * swallowed and this stays null.
         */
        public static Method connectedMethod;

        static {
            try {
                connectedMethod = IServiceConnection.class.getDeclaredMethod("connected", ComponentName.class, IBinder.class, boolean.class);
                connectedMethod.setAccessible(true);
            } catch (Throwable e) {
            }
        }

        /**
         * Applies the same translation as the two-argument form, then forwards through the
         * reflected method. Any invocation failure, including a null method, is printed and
         * swallowed.
         */
        public void connected(ComponentName name, IBinder service, boolean initer) throws RemoteException {
            if (ComponentRedirector.isIsolatedComponent(context, name)) {
                IsolateInitializer initializer = IsolateInitializer.IsolateInitializerStub.asInterface(service);
                service = initializer.createBinder(DAClient.getInstance());
                name = initializer.getInitializerComponent();
            } else {
                ComponentName name2 = ComponentRedirector.resolveIsolatedComponent(context, name);
                if (name2 != null) {
                    name = name2;
                }
            }
            try {
                connectedMethod.invoke(connection, name, service, initer);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the local Service instance. CreateServiceTask passes it as the token to
     * Service.attach and stores it in the services map.
     */
    public static final class LocalServiceBinder extends Binder {
        public Service service;
    }
}
