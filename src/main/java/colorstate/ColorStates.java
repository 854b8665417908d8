/*
 * Builds ColorStateLists for selected, focused and pressed states, taking each colour from a base
 * list with its alpha doubled. It also supplies a transparent list when none is given.
 */
package colorstate;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import h0.a_2;

public abstract class ColorStates {

    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] selectedPressedState = {
            android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedState = {android.R.attr.state_selected};
    public static final int[] enabledPressedState = {
            android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList buildStateList(ColorStateList baseColor) {
        // ColorStateList uses the first matching state set, so selected wins over focused and
        // StateSet.NOTHING catches the rest. Those three get the base colours for
        // selected+pressed, focused and pressed respectively.
        int[][] states = {selectedState, focusedState, StateSet.NOTHING};
        int[] colors = {stateColor(baseColor, selectedPressedState),
                stateColor(baseColor, focusedState),
                stateColor(baseColor, pressedState)
        };
        return new ColorStateList(states, colors);
    }


    // Color for the given state with its alpha doubled, capped at 255.
    public static int stateColor(ColorStateList baseColor, int[] state) {
        // A null base gives 0, a fully transparent colour. Example: alpha 64 doubles to 128, while
        // alpha 200 would give 400 and is capped at 255.
        int baseColorForState = 0;
        if(baseColor != null) {
            baseColorForState = baseColor.getColorForState(state, baseColor.getDefaultColor());
        }
        return a_2.e(baseColorForState, Math.min(Color.alpha(baseColorForState) * 2, 255));
    }


    /**
     * Returns the given ColorStateList unchanged, or a transparent one when it is null.
     */
    public static ColorStateList withFallbackColor(ColorStateList rawColors) {
       if(rawColors != null)
       {
           if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(rawColors.getDefaultColor()) == 0)
           {
               Color.alpha(rawColors.getColorForState(enabledPressedState, 0));

           }
           return rawColors;
       }
       else
       {
           return ColorStateList.valueOf(0);
       }
    }
}
