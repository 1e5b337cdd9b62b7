/*
 * Subclasses build the launch Intent and parse the returned code and Intent; getSynchronousResult
 * rejects a null context, then returns null unless overridden.
 */
package app.compat;

import android.content.Intent;

import androidx.activity.l_2;

import runtime.Intrinsics;

public abstract class ActivityResultContract {
  public abstract Intent createIntent(l_2 context, Object input);

  public abstract Object parseResult(int resultCode, Intent intent);

  public CompatHelper getSynchronousResult(l_2 context, Object input) {
    Intrinsics.checkNotNullParameter(context, "context");
    return null;
  }
}
