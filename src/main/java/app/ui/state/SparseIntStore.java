/*
 * Maps integer positions to integer values, creating the backing SparseIntArray on the first put.
 */
package app.ui.state;

import android.util.SparseIntArray;

public abstract class SparseIntStore {
  public SparseIntArray values;

  public final void put(int position, int value) {
    if (this.values == null) {
      this.values = new SparseIntArray();
    }
    this.values.put(position, value);
  }
}
