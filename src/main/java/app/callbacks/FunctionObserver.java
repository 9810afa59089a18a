package app.callbacks;

public final class FunctionObserver implements androidx.lifecycle.Observer, jvminternal.FunctionAdapter {
   // Both variants behave the same; the id only tells them apart.
   public final int classId;
   public final functions.Function1 callback;

   public FunctionObserver(functions.Function1 callback, int classId) {
      this.classId = classId;
      this.callback = callback;
   }

   /**
    * Equality and hash follow only the wrapped function, so two wrappers around one function
    * compare equal whatever their classId.
    */
   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (other instanceof androidx.lifecycle.Observer && other instanceof jvminternal.FunctionAdapter) {
         equal = runtime.Intrinsics.areEqual(this.getDelegate(), ((jvminternal.FunctionAdapter)other).getDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final kotlincore.Function getDelegate() {
      return this.callback;
   }

   @Override
   public int hashCode() {
      return this.getDelegate().hashCode();
   }

   @Override
   public void onChanged(Object value) {
      this.callback.invoke(value);
   }
}
