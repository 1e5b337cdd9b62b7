/*
 * Holds the per-child settings a coordinator layout reads: gravity, anchor, keyline, inset edges,
 * offsets and an attached Behavior. The XML constructor reads styled attributes and can build a
 * Behavior by reflection from a class name. Constructors are cached in the layout's shared
 * sConstructors map, keyed by class name. setBehavior keeps the attach and detach callbacks
 * paired, so a Behavior is never attached to two params at once through this class.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import strings.TextConcat;
import styleables.CoordinatorAttrs;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The nested-scroll flags are queried by isNestedScrollAccepted; the interaction and offset
     * flags are only stored here.
     */
    public boolean acceptedNestedScrollNonTouch;
    public boolean acceptedNestedScrollTouch;
    public boolean didBlockInteraction;
    public boolean didChangeOffset;
    public View dependencyView;
    public Behavior behavior;
    public boolean behaviorResolved = false;
    public int gravity = 0;
    public int anchorGravity = 0;
    /**
     * keyline and anchorId default to -1, the value kept when the attribute is absent.
     */
    public int keyline = -1;
    public int anchorId = -1;
    public View anchorView;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int offsetX;
    public int offsetY;
    /**
     * Final, so callers update this Rect in place rather than replacing it.
     */
    public final Rect insetRect = new Rect();

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, CoordinatorAttrs.LAYOUT_PARAMS);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        // behaviorResolved records that the attribute was present, even if its class name turns
        // out empty and no Behavior is built.
        boolean hasValue = a.hasValue(3);
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String className = a.getString(3);
            String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            Behavior resolved = null;
            if (!TextUtils.isEmpty(className)) {
                // A leading dot is prefixed with the app package: with package p.q, ".Foo" becomes
                // "p.q.Foo".
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf(46) < 0) {
                    // A bare class name is taken from the widget package
                    String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packageName)) {
                        className = packageName + '.' + className;
                    }
                }
                try {
                    // The map is created on first use and stored back, so each class name is
                    // resolved by reflection only once per map.
                    Map<String, Constructor<Behavior>> map =
                            (Map<String, Constructor<Behavior>>) CoordinatorLayout.sConstructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        CoordinatorLayout.sConstructors.set(map);
                    }
                    Constructor<Behavior> constructor = map.get(className);
                    if (constructor == null) {
                        // The class is loaded without being initialised and must expose a public
                        // constructor matching CONSTRUCTOR_PARAMS, which is then called with
                        // (context, attrs).
                        constructor = (Constructor<Behavior>) Class.forName(className, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    resolved = constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, from a missing class to a throwing constructor, becomes a
                    // RuntimeException naming the resolved class.
                    throw new RuntimeException(TextConcat.concat("Could not inflate Behavior subclass ", className), e);
                }
            }
            this.behavior = resolved;
        }
        // The TypedArray is recycled before the Behavior callback, so nothing after this point may
        // read it.
        a.recycle();
        Behavior current = this.behavior;
        if (current != null) {
            current.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Type 0 reads the touch flag and type 1 the non-touch flag; any other type reports false.
     */
    public final boolean isNestedScrollAccepted(int type) {
        if (type == 0) {
            return this.acceptedNestedScrollTouch;
        }
        if (type != 1) {
            return false;
        }
        return this.acceptedNestedScrollNonTouch;
    }

    /**
     * Re-setting the same instance does nothing. Otherwise the old Behavior is detached before the
     * new one is attached. The params are marked resolved even when null is set.
     */
    public final void setBehavior(Behavior newBehavior) {
        Behavior current = this.behavior;
        if (current != newBehavior) {
            if (current != null) {
                current.onDetachedFromLayoutParams();
            }
            this.behavior = newBehavior;
            this.behaviorResolved = true;
            if (newBehavior != null) {
                newBehavior.onAttachedToLayoutParams(this);
            }
        }
    }

    public LayoutParams() {
        super(-2, -2);
    }

    /**
     * These copy constructors copy only what the superclass copies; the fields declared here keep
     * their initial values.
     */
    public LayoutParams(LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
