/*
 * Wraps a Kotlin function as a LiveData observer, invoking it with each changed value. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function count as one
 * observer, whatever their id.
 */
package app.callbacks;

public final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
   // Both variants behave the same; the id only tells them apart.
   public final int classId;
   public final kotlin.jvm.functions.Function1 callback;

   public FunctionObserver(kotlin.jvm.functions.Function1 callback, int classId) {
      this.classId = classId;
      this.callback = callback;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      // Any other observer that also exposes a function delegate is compared by that delegate
      // alone.
      if (other instanceof androidx.lifecycle.Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
         equal = kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.callback;
   }

   @Override
   public int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public void onChanged(Object value) {
      this.callback.invoke(value);
   }
}
