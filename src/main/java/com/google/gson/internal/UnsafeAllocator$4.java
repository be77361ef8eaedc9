/*
 * Fallback allocator whose newInstance always throws UnsupportedOperationException naming the
 * requested class, so it never creates an object.
 */
package com.google.gson.internal;

import a1.g_2;

final class UnsafeAllocator$4 extends g_2 {
   public UnsafeAllocator$4() {}

   @Override
   public final <T> T newInstance(Class<T> c) {
      throw new UnsupportedOperationException("Cannot allocate " + c + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
   }
}
