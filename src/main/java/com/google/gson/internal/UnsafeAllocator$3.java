/*
 * Creates objects by statically invoking a stored newInstance Method with the requested class,
 * once g_2.assertInstantiable has received it.
 */
package com.google.gson.internal;

import a1.g_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class UnsafeAllocator$3 extends g_2 {
   public final Method val$newInstance;

   public UnsafeAllocator$3(Method newInstance) {
      this.val$newInstance = newInstance;
   }

   @Override
   public final <T> T newInstance(Class<T> c) throws IllegalAccessException, InvocationTargetException {
      g_2.assertInstantiable(c);
      // Object.class is always passed as the second argument.
      return (T) this.val$newInstance.invoke((Object)null, c, Object.class);
   }
}
