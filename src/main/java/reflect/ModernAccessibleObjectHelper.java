package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on a module may refuse access; that is reported instead of thrown as
 * InaccessibleObjectException.
 */
final class ModernAccessibleObjectHelper extends AccessibleObjectHelper {

  @Override
  public void setAccessible(AccessibleObject accessibleObject) {
    if (!accessibleObject.trySetAccessible()) {
      throw new IllegalStateException("Cannot make " + accessibleObject + " accessible");
    }
  }
}
