package com.garvetra.app_user.testing;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a laid-out window as a user would see it: each control or text that the app's code looks up
 * (a view with an id of the app) or that takes a tap, and is shown, must have a size, lie on the
 * screen, be the view a tap on its middle reaches, and show something (a word, a picture or a
 * shape). Views inside a list, a pager, a scroll view or a collapsing header's coordinator may lie
 * outside the screen.
 */
public final class ScreenCheck {

    private ScreenCheck() {
    }

    /** The faults of the window whose root view is given, one line each, with the view's place. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        walk(root, root, screen, out);
        return out;
    }

    /** Each shown view, indented by depth, with its place on the screen (for a reader). */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        at(v, at);
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(name(v)).append(' ').append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void walk(View root, View v, Rect screen, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) {
            return;
        }
        if (v.getParent() instanceof RecyclerView && cutOff(v)) {
            out.add("a row of " + name((View) v.getParent()) + " is cut off by it: " + v.getWidth() + "x" + v.getHeight());
        } else if (checked(v)) {
            int[] at = new int[2];
            at(v, at);
            Rect place = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            boolean scrolls = inScroller(v);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                if (!scrolls || !emptyText(v)) {
                    out.add(name(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px at " + place.toShortString());
                }
            } else if (!scrolls && !screen.contains(place)) {
                out.add(name(v) + " lies off the screen at " + place.toShortString());
            } else if (cutOff(v)) {
                out.add(name(v) + " is cut off by its parent " + name((View) v.getParent()) + " at " + place.toShortString());
            } else if (!scrolls && v.isClickable() && !reached(root, v, place)) {
                out.add(name(v) + " is covered by " + name(hit(root, place.centerX(), place.centerY()))
                        + " at " + place.toShortString());
            } else if (v.isClickable() && blank(v)) {
                out.add(name(v) + " shows no word, picture or shape at " + place.toShortString());
            } else if (v instanceof TextView && !emptyText(v) && unreadable((TextView) v)) {
                out.add(name(v) + " has its background's colour");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(root, g.getChildAt(i), screen, out);
            }
        }
    }

    /** Views the app's code names (ids of the app's package) or that take a tap. */
    private static boolean checked(View v) {
        if (v.isClickable() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && v.getId() == View.NO_ID)) {
            return !(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView);
        }
        if (v.getId() == View.NO_ID || v.getId() >>> 24 != 0x7f) {
            return false;
        }
        // a text view or a group that the code leaves empty shows nothing, and takes no room
        return !emptyText(v) && !(v instanceof ViewGroup && shownChildren((ViewGroup) v) == 0);
    }

    private static int shownChildren(ViewGroup g) {
        int n = 0;
        for (int i = 0; i < g.getChildCount(); i++) {
            n += g.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /**
     * Whether the view reaches out of its parent, which cuts it off: out of a list or scroll view
     * only across the way it scrolls.
     */
    private static boolean cutOff(View v) {
        if (!(v.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup p = (ViewGroup) v.getParent();
        boolean across = v.getLeft() < 0 || v.getRight() > p.getWidth();
        boolean down = v.getTop() < 0 || v.getBottom() > p.getHeight();
        if (p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null) {
            RecyclerView.LayoutManager m = ((RecyclerView) p).getLayoutManager();
            return m.canScrollVertically() ? across && !m.canScrollHorizontally() : down;
        }
        if (p instanceof HorizontalScrollView || p instanceof ViewPager || p.getClass().getName().contains("ViewPager")) {
            return down;
        }
        if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView) {
            return across;
        }
        return !inScroller(v) && (across || down);
    }

    private static boolean emptyText(View v) {
        return v instanceof TextView && ((TextView) v).getText().toString().trim().isEmpty()
                && ((TextView) v).getHint() == null;
    }

    private static boolean inScroller(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView
                    || p instanceof HorizontalScrollView || p instanceof NestedScrollView || p instanceof ViewPager
                    || p.getClass().getName().contains("ViewPager") || p.getClass().getName().contains("Banner")
                    || p instanceof CoordinatorLayout) {
                return true;
            }
        }
        return false;
    }

    /** Whether a tap on the view's middle goes to it (or to a view inside it). */
    private static boolean reached(View root, View v, Rect place) {
        View target = hit(root, place.centerX(), place.centerY());
        if (target != null && target.getAlpha() == 0f) {
            // an unseen twin laid over the control takes its taps
            return true;
        }
        for (View t = target; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t == v) {
                return true;
            }
        }
        // a tap that lands on a view inside one that takes it, or on a parent that hands it on
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p == target) {
                return true;
            }
        }
        return false;
    }

    /** The top-most view under the window point that takes a tap, as touch dispatch picks it. */
    private static View hit(View root, int x, int y) {
        View found = null;
        View v = root;
        while (true) {
            if (v.isClickable() || v.isLongClickable()) {
                found = v;
            }
            if (!(v instanceof ViewGroup)) {
                return found;
            }
            ViewGroup g = (ViewGroup) v;
            View next = null;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE) {
                    continue;
                }
                int[] at = new int[2];
                at(c, at);
                if (x >= at[0] && x < at[0] + c.getWidth() && y >= at[1] && y < at[1] + c.getHeight()) {
                    next = c;
                    break;
                }
            }
            if (next == null) {
                return found;
            }
            v = next;
        }
    }

    private static boolean blank(View v) {
        if (v.getBackground() != null) {
            return false;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0 || t.getHint() != null) {
                return false;
            }
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return false;
                }
            }
            return true;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() == null;
        }
        return v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() == 0 : v.getClass() == View.class;
    }

    private static boolean unreadable(TextView t) {
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable bg = v.getBackground();
            if (bg instanceof ColorDrawable && ((ColorDrawable) bg).getAlpha() == 255) {
                return (((ColorDrawable) bg).getColor() & 0xffffff) == (t.getCurrentTextColor() & 0xffffff);
            }
            if (bg != null) {
                return false;
            }
        }
        return (t.getCurrentTextColor() & 0xffffff) == 0xffffff;
    }

    /**
     * The view's top left in its window, from the layout and the translations; unlike
     * getLocationInWindow, a view turned about its middle (a back arrow turned round) keeps its box.
     */
    private static void at(View v, int[] at) {
        float x = v.getLeft() + v.getTranslationX();
        float y = v.getTop() + v.getTranslationY();
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View g = (View) p;
            x += g.getLeft() + g.getTranslationX() - g.getScrollX();
            y += g.getTop() + g.getTranslationY() - g.getScrollY();
        }
        at[0] = Math.round(x);
        at[1] = Math.round(y);
    }

    private static String name(View v) {
        if (v == null) {
            return "nothing";
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        return v.getClass().getSimpleName() + id;
    }
}
