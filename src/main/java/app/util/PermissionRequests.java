/*
 * Declares only the OnAllowed callback, which PermissionCallback runs after a full grant.
 */
package app.util;

public class PermissionRequests {


	public interface OnAllowed {
		void onAllowed();
	}

}
