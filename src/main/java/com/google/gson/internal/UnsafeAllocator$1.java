/*
 * Allocates objects of a requested class by reflectively invoking the stored allocateInstance
 * Method on the stored unsafe object, after passing the class to g_2.assertInstantiable.
 */
package com.google.gson.internal;

import a1.g_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class UnsafeAllocator$1 extends g_2 {
   public final Method val$allocateInstance;
   public final Object val$unsafe;

   public UnsafeAllocator$1(Object unsafe, Method allocateInstance) {
      this.val$allocateInstance = allocateInstance;
      this.val$unsafe = unsafe;
   }

   @Override
   public final <T> T newInstance(Class<T> c) throws IllegalAccessException, InvocationTargetException {
      g_2.assertInstantiable(c);
      // Reflection failures surface as the declared checked exceptions.
      return (T) this.val$allocateInstance.invoke(this.val$unsafe, c);
   }
}
