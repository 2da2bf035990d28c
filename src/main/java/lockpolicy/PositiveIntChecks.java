/*
 * Accepts non-empty digit-only strings whose value exceeds zero; signs, blanks and "0" fail.
 */
package lockpolicy;

import android.text.TextUtils;

public abstract class PositiveIntChecks {

    public static boolean isPositiveInt(final String s) {

        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s) && Integer.parseInt(s) > 0;
    }
}
