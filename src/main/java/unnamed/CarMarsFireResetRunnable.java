/*
 * Runnable that clears the fire state on the car view of the MarsView passed in as target.
 */
package unnamed;

import app.mars.view.MarsView;

public final class CarMarsFireResetRunnable implements Runnable
{
  public final Object target;
  // Selects which of the grouped tasks runs.
  public final int kind;

  public CarMarsFireResetRunnable(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void run() {
    // Kinds 0 and 1 both call setOnFire(false), and any other kind throws a NullPointerException.
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      ((MarsView)target).getCarMarsView().setOnFire(false);
      return;
    }
    ((MarsView)target).getCarMarsView().setOnFire(false);
  }
}
