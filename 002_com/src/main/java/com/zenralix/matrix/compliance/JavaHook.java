package com.zenralix.matrix.compliance;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class JavaHook {
  public static Method invokerMethod;

  static {
    try {
      invokerMethod = JavaHook.class.getDeclaredMethod("invoker", Object[].class);
      invokerMethod.setAccessible(true);
    } catch (Throwable ignored) {
    }
  }

  private static native boolean isFrameworkReady();

  private static native boolean nativeIsHooked(Member targetMember);

  private static native Method nativeHook(Member targetMethod, Method invokerMethod, Object thiz);

  private static native boolean nativeUnhook(Member targetMethod);

  public final Method originMethod;
  public final boolean isStatic;

  public final ThreadLocal<Object> receiver;
  public final ThreadLocal<Object[]> argsHolder;
  public final ThreadLocal<Object> resultHolder;
  public Method hookedMethod;

  public JavaHook(Method originMethod) {
    originMethod.setAccessible(true);
    this.originMethod = originMethod;
    isStatic = (originMethod.getModifiers() & Modifier.STATIC) != 0;

    receiver = new ThreadLocal<>();
    argsHolder = new ThreadLocal<>();
    resultHolder = new ThreadLocal<>();
  }

  public static void printTrace() {
    System.err.println("ComplianceTracer:");
    StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
    // Skip getStackTrace, printTrace and its direct caller
    for (int i = 3; i < stackTraceElements.length; i++) {
      System.err.println("\tat " + stackTraceElements[i]);
    }
  }

  @Keep
  public final Object invoker(Object[] args) throws Throwable {
    if (isStatic) {
      argsHolder.set(args);
    } else {
      // For instance methods the first argument is the receiver
      receiver.set(args[0]);
      Object[] target = new Object[args.length - 1];
      System.arraycopy(args, 1, target, 0, args.length - 1);
      argsHolder.set(target);
    }
    if (!shouldCallOrigin()) {
      try {
        resultHolder.set(hookedMethod.invoke(receiver.get(), argsHolder.get()));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      afterInvoke();
    }
    try {
      return resultHolder.get();
    } finally {
      receiver.remove();
      argsHolder.remove();
      resultHolder.remove();
    }
  }

  public abstract void afterInvoke();

  public abstract boolean shouldCallOrigin();

  public final void setResult(Object result) {
    resultHolder.set(result);
  }

  public final synchronized boolean unhook() {
    if (isFrameworkReady() && hookedMethod != null) {
      hookedMethod = null;
      return nativeUnhook(originMethod);
    }
    return false;
  }

  public final synchronized boolean hook() {
    if (isFrameworkReady() && invokerMethod != null && hookedMethod == null) {
      hookedMethod = nativeHook(originMethod, invokerMethod, this);
      return true;
    }
    return false;
  }

}
