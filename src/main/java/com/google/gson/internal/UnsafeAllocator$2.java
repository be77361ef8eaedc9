/*
 * Creates objects by invoking a stored newInstance Method statically with the requested class and
 * a stored constructorId, after g_2.assertInstantiable receives the class.
 */
package com.google.gson.internal;

import a1.g_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class UnsafeAllocator$2 extends g_2 {
   public final Method val$newInstance;
   public final int val$constructorId;

   public UnsafeAllocator$2(int constructorId, Method newInstance) {
      this.val$newInstance = newInstance;
      this.val$constructorId = constructorId;
   }

   @Override
   public final <T> T newInstance(Class<T> c) throws IllegalAccessException, InvocationTargetException {
      g_2.assertInstantiable(c);
      // The null receiver makes this a static call; the arguments are the class first, then the
      // stored int id.
      return (T) this.val$newInstance.invoke((Object)null, c, this.val$constructorId);
   }
}
