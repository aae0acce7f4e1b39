package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/**
 * Utils class to derive ripple related color.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RippleColorUtils {

  public static final int[] pressedState = new int[] {android.R.attr.state_pressed};

  public static final int[] selectedPressedState =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};

  public static final int[] selectedState = new int[] {android.R.attr.state_selected};

  public static final int[] enabledPressedState =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  @VisibleForTesting
  public static final String tag = RippleColorUtils.class.getSimpleName();

  /**
   * Uses {@code selectedPressedState} and {@code pressedState} to pull out the colors and double
   * their alpha (up to 255), then creates a color state list with them for the selected state and
   * the default state.
   */
  @NonNull
  public static ColorStateList createColorStateList(@Nullable ColorStateList colorStateList) {
    // ColorStateList returns the first entry that matches, so selectedState must come before the
    // catch-all StateSet.NOTHING.
    int[][] states = new int[2][];
    int[] colors = new int[2];
    int i = 0;

    states[i] = selectedState;
    colors[i] = getStateColor(colorStateList, selectedPressedState);
    i++;

    states[i] = StateSet.NOTHING;
    colors[i] = getStateColor(colorStateList, pressedState);

    return new ColorStateList(states, colors);
  }

  /** Returns a color corresponding to the given state with its alpha doubled, capped at 255. */
  @ColorInt
  public static int getStateColor(@Nullable ColorStateList colorStateList, int[] state) {
    // A null list gives 0, which stays 0 after doubling, so the result is fully transparent.
    int color = 0;
    if (colorStateList != null) {
      color = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
    }
    // Example: alpha 64 becomes 128, while alpha 144 would become 288 and is capped at 255.
    return ColorUtils.setAlphaComponent(
        color, Math.min(Color.alpha(color) * 2, 255));
  }

  @NonNull
  public static ColorStateList validateColorStateList(@Nullable ColorStateList colorStateList) {
    if (colorStateList != null) {
      // The check only runs at API 27 and below. Newer versions return the list without inspecting
      // it.
      if (Build.VERSION.SDK_INT <= 27) {
        int defaultColor = colorStateList.getDefaultColor();
        // 0 is the fallback when no state matches. Its alpha is 0, so no warning is logged.
        int color = colorStateList.getColorForState(enabledPressedState, 0);

        if (Color.alpha(defaultColor) == 0 && Color.alpha(color) != 0) {
          // Warn when the default color is transparent but the enabled and pressed color is not.
          Log.w(tag, "Use a non-transparent color for the default color as it will be used"
              + " to finish ripple animations.");
        }
      }
      return colorStateList;
    }

    // Null input becomes a fully transparent list, so callers always get a non-null value.
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /** Returns true when the given states contain state_enabled and a focused, pressed or hovered state. */
  public static boolean isHighlighted(@NonNull int[] stateSet) {
    // containsStateFocused also records pressed and hovered. The order of states does not matter
    // and duplicates are harmless.
    boolean containsStateEnabled = false;
    boolean containsStateFocused = false;
    // Look for enabled and focused states in stateSet.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        containsStateEnabled = true;
      } else if (state == android.R.attr.state_focused
              || state == android.R.attr.state_pressed
              || state == android.R.attr.state_hovered) {
        containsStateFocused = true;
      }
    }
    // If stateSet contains both state_enabled and one of state_focused, state_pressed or
    // state_hovered, return true.
    return containsStateEnabled && containsStateFocused;
  }
}
