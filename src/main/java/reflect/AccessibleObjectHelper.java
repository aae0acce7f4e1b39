/*
 * Picks one setAccessible implementation at class load, based on the runtime major version: the
 * modern one for 9 and later, the legacy one otherwise.
 */
package reflect;

import runtime.RuntimeVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectHelper {

  public static final AccessibleObjectHelper instance =
      RuntimeVersion.majorVersion >= 9 ? new ModernAccessibleObjectHelper() : new LegacyAccessibleObjectHelper();

  public abstract void setAccessible(AccessibleObject accessibleObject);
}
