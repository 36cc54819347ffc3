package Reflection.android.app;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on the framework's android.app.ActivityThread: the process's current thread and its
 * Instrumentation. Each answers null where the platform does not let it through.
 */
public final class ActivityThread3 {
    public static final StaticMethod currentActivityThread = new StaticMethod("currentActivityThread");
    public static final InstanceField<Instrumentation> mInstrumentation = new InstanceField<>("mInstrumentation");

    public static Class<?> type() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    public static final class StaticMethod {
        public final String name;

        public StaticMethod(String name) {
            this.name = name;
        }

        public Object invoke(Object... args) {
            try {
                for (Method method : type().getDeclaredMethods())
                    if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                        method.setAccessible(true);
                        return method.invoke(null, args);
                    }
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    public static final class InstanceField<T> {
        public final String name;

        public InstanceField(String name) {
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T get(Object target) {
            try {
                Field field = type().getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (Throwable ignored) {
            }
            return null;
        }
    }
}
