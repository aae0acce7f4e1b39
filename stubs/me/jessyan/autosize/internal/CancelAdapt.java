// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven Central): CancelAdapt marker.
package me.jessyan.autosize.internal;

/** Marks an Activity or Fragment that keeps the system density (no screen adaptation). No AutoSize runs here, so it only marks. */
public interface CancelAdapt {
}
