package com.android.kingclean.uicomponents.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
* Common Android UI utilities.
*/

@SuppressWarnings("WeakerAccess")
public class UIUtils {
    /**
     * Baseline density in dpi, at which 1dp equals 1px.
     */
    public static final float DENSITY_DEFAULT = 160.0f;
    private static final Pattern REGEX_ROW_HEIGHT_FROM_DIMENSION = Pattern.compile("^-?\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*");

    /**
     * Throws even when the constructor is reached through reflection.
     */
    private UIUtils() {
        throw new IllegalStateException("Utility class: " + UIUtils.class.getName());
    }

    /**
     * Scales by densityDpi / 160. For example, 16dp on a 480dpi screen gives 16 * 3 = 48px.
     */
    public static float pixelsFromDp(@NonNull Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * ((float) displayMetrics.densityDpi / DENSITY_DEFAULT);
    }

    /**
     * Get the screen width in pixels
     *
     */
    public static int getScreenWidth(Context context) {
        // The size comes from the default display and follows its current rotation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Get the screen height in pixels
     *
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Reads the raw android:layout_height string. If the attribute is absent, the null value makes
     * matcher() throw NullPointerException. Anything that does not match returns 0. The unit is
     * ignored, so "12sp" gives the same result as "12dp".
     */
    public static float getHeightFromAttributes(@NonNull Context context, AttributeSet attrs) {
        String height = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");

        float heightPx = 0;

        Matcher m = REGEX_ROW_HEIGHT_FROM_DIMENSION.matcher(height);

        if (m.matches()) {
            // The numeric part of the layout height is treated as dp
            heightPx = pixelsFromDp(context, Float.parseFloat(Objects.requireNonNull(m.group(1))));
        }

        return heightPx;
    }

    public static float getDimensionRes(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimension(resId);
    }

    public static int getPixelDimensionRes(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getIntegerRes(@NonNull Context context, @IntegerRes int resId) {
        return context.getResources().getInteger(resId);
    }

    public static String getStringRes(@NonNull Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static String getStringRes(@NonNull Context context, @StringRes int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }


    /**
     * quantity only selects the plural form. If the string also prints the number, it must be
     * passed again in formatArgs.
     */
    public static String getQuantityStringRes(@NonNull Context context, @PluralsRes int resId, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(resId, quantity, formatArgs);
    }

    /* tablet or phone detection: a smallest screen width of at least 600dp counts as a tablet
    */
    public static boolean isTablet(@NonNull Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Prints the full ARGB value, for example 0xFF2196F3 becomes "#ff2196f3". Leading zeros are
     * dropped, so a colour with low alpha gives fewer than eight hex digits.
     */
    public static String getHexFromColorResource(@NonNull Context context, @ColorRes int resId) {
        int color = ContextCompat.getColor(context, resId);
        return MessageFormat.format("#{0}", Integer.toHexString(color));
    }

    public static String getColorResource(@NonNull Context context, @ColorRes int resId) {
        // Drops the alpha digits, so "#ff2196f3" becomes "#2196f3". The six RGB digits are always
        // present.
        return String.format(Locale.US, "#%06x", ContextCompat.getColor(context, resId) & 0xFFFFFF);
    }

    public static void setViewVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setMenuItemTitle(@Nullable final MenuItem item, @StringRes final int titleId) {
        if (item != null) {
            item.setTitle(titleId);
        }
    }

    // Dismiss keyboard
    public static void hideSoftKeyboard(Activity activity) {
        // Needs a focused view, because its window token identifies the window whose keyboard is
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().
                    getWindowToken(), 0);
        }
    }

    // Show keyboard
    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            // toggleSoftInput toggles the keyboard, so calling this while the keyboard is already
            // visible can hide it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Unlike the Activity overload, this does not check for a focused view first.
     */
    public static void showSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Activity status bar is transparent
     *
     * @param activity the activity whose status bar is changed
     */
    public static void setStatusBarTransparent(Activity activity) {
        // Only KitKat (API 19–20) relies on the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // lay the content out behind the status bar
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared before setStatusBarColor takes effect, so this
            // order matters.
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    public static void setTranslucentStatusBar(boolean on, Activity activity) {
        if (on) {
            // setFlags(mask, mask) turns the flag on and leaves all other flags unchanged.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Sets or clears the given flag bits on the activity window.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        // Read-modify-write: the changed flags apply only after setAttributes. For example,
        // on=false with bits 0x4 clears only bit 2.
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static String formatWithInt(@NonNull Context context, int stringValue, @StringRes int resId) {
        // Locale.US keeps the digits ASCII, for example 5 becomes "5 <string>".
        return String.format(Locale.US, "%d %s", stringValue, UIUtils.getStringRes(context, resId));
    }

    public static void updateTextViewWithStartDrawable(@NonNull Context context, @DrawableRes int drawableId, @StringRes int stringId, TextView textView) {

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableId),
                null,
                null,
                null
        );
        textView.setText(UIUtils.getStringRes(context, stringId));
    }

    public static void updateTextViewWithStartDrawable(@NonNull Context context, @DrawableRes int drawableId, @DimenRes int deimenResPadding, String value, TextView textView) {

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableId),
                null,
                null,
                null
        );

        textView.setCompoundDrawablePadding(UIUtils.getPixelDimensionRes(context, deimenResPadding));

        textView.setText(value);
    }


    /**
     * x and y must be screen coordinates, such as MotionEvent raw values, because the rectangle is
     * moved to the view's on-screen position.
     */
    public static boolean wasTouchInView(@NonNull View view, int x, int y) {
        Rect r = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(r);
        view.getLocationOnScreen(location);
        r.offset(location[0], location[1]);
        return r.contains(x, y);
    }

    public static void hideSystemUi(@NonNull View view) {
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly, and they then hide again on
        // their own.
        int uiFlag = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // keeps receiving touch events while the bars are hidden

        view.setSystemUiVisibility(uiFlag);

    }

    /**
     * Sizes are in pixels or the LayoutParams constants MATCH_PARENT and WRAP_CONTENT. A dialog
     * without a window causes a NullPointerException.
     */
    public static void setDialogSize(Dialog dialog, int sizeX, int sizeY) {
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = sizeX;
        lp.height = sizeY;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Get the color state list for the widget in which the tint color is set to single color, while the default color is white.
     *
     * @param context   context
     * @param colorResId The single color showed when press the button
     * @return ColorStateList
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @NonNull
    public static ColorStateList getSingleTintedColorStateList(Context context, @ColorRes final int colorResId) {
        // ColorStateList uses the first row that matches, so row order matters. Pressed views get
        // the resource colour, other enabled views get white and disabled views get the resource colour.
        int states[][] = {
                {android.R.attr.state_pressed},
                {android.R.attr.state_enabled},
                {-android.R.attr.state_enabled},
                {-android.R.attr.state_checked}
        };
        // Colours line up with the states rows by index.
        int colors[] = {
                ContextCompat.getColor(context, colorResId),
                Color.WHITE,
                ContextCompat.getColor(context, colorResId),
                ContextCompat.getColor(context, colorResId)
        };

        return new ColorStateList(states, colors);
    }

    public static boolean hasSoftwareNavigationBar(@NonNull final Context context, @NonNull Resources resources) {
        // Looks up the framework's config_showNavigationBar flag. An id of 0 means it was not
        // found, and the result is then false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigation = false;

        if (id > 0 && resources.getBoolean(id)) {
            // Check for keys
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // Checks whether the device's key map has a Back key.
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (!hasMenuKey && !hasBackKey) {
                // The system shows a navigation bar and there are no hardware menu or back keys
                hasNavigation = true;
            }
        }

        return hasNavigation;
    }

    /**
     * Get the height of status bar
     *
     * @param context context used to look up the resource
     * @return status bar height
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Returns 0 when the framework has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Modifies a color by setting the alpha component to a specified fraction. This
     * method is analogous to {@link ColorUtils#setAlphaComponent(int, int)} but
     * instead of an integer from 0 to 255 the alpha parameter expects a fraction
     * between 0 and 1.
     *
     * @param color Color to set opacity to.
     * @param alpha {@code 0.0f} to {@code 1.0f}.
     * @return Color with opacity set.
     */
    @ColorInt
    public static int setOpacityComponentToColor(int color, @FloatRange(from = 0.0f, to = 1.0f) float alpha) {
        // The fraction is scaled to 0–255 and truncated, then clamped. For example, 0.5 gives 127,
        // and 1.2 gives 306, which is clamped to 255.
        return ColorUtils.setAlphaComponent(color, MathUtils.clamp((int) (alpha * 255), 0, 255));
    }

    /**
     * Checks if RTL layout is being used.
     *
     * @param context to check rtl.
     * @return true if RTL is being used.
     */
    public static boolean isRtl(@NonNull Context context) {
        // getLayoutDirection needs API 17 or later.
        return (context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Returns the width that the dialog should be, based on the width of the screen.
     *
     * @param context Context
     * @return int, width for dialog
     */
    public static int getDialogWidth(Context context) {
        // Uses 74% of the screen width, truncated toward zero. For example, 1080px gives 799px.
        return (int) (0.74 * getScreenWidth(context));
    }

}
