package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 any member can be opened with setAccessible.
 */
final class LegacyAccessibleObjectHelper extends AccessibleObjectHelper {

  @Override
  public void setAccessible(AccessibleObject accessibleObject) {
    accessibleObject.setAccessible(true);
  }
}
