/*
 * An immutable description of a fragment's toolbar, made only through the nested Builder with
 * chained setters and a final build() call. Any setting left alone stays NO_TOOLBAR, null, false
 * or an empty list. ToolbarManager reads these fields to configure the view. The three menu lists
 * work as one set: item ids in order, plus one listener pool for items with action views and
 * another for items without them.
 */
package skin.editor.minecraft.core.presentation.toolbar

import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes

/**
 * The constructor is private, so Builder.build() is the only way to create an instance.
 */
class FragmentToolbar private constructor(
    @IdRes val resId: Int,
    @StringRes val titleId: Int,
    val title: String?,
    @MenuRes val menuId: Int,
    val menuItems: List<Int>,
    val menuItemClicks: List<MenuItem.OnMenuItemClickListener>,
    val menuActionViewClicks: List<View.OnClickListener>,
    @DrawableRes val navIconId: Int,
    val navIconClickListener: OnClickListener?,
    val isMenuItemsDescEnabled: Boolean,
) {

    class Builder {
        @IdRes
        private var resId: Int = NO_TOOLBAR

        @StringRes
        private var titleId: Int = NO_TOOLBAR
        /**
         * ToolbarManager uses this text only when titleId is still NO_TOOLBAR and the text is not
         * blank.
         */
        private var title: String? = null

        @MenuRes
        private var menuId: Int = NO_TOOLBAR
        /**
         * Ids are bound in list order, and each id takes the next unused listener from the pool
         * that matches its item kind.
         */
        private val menuItems = mutableListOf<Int>()
        private val menuItemClicks = mutableListOf<MenuItem.OnMenuItemClickListener>()
        private val menuActionViewClicks = mutableListOf<View.OnClickListener>()

        @DrawableRes
        private var navIconId: Int = NO_TOOLBAR
        private var navIconClickListener: OnClickListener? = null
        private var isMenuItemsDescEnabled = false

        fun withId(@IdRes resId: Int): Builder = apply {
            this.resId = resId
        }

        fun withTitle(@StringRes titleId: Int): Builder = apply {
            this.titleId = titleId
        }

        fun withTitle(title: String): Builder = apply {
            this.title = title
        }

        fun withMenu(@MenuRes menuId: Int): Builder = apply {
            this.menuId = menuId
        }

        /**
         * This appends rather than replaces, so calling it twice concatenates the lists. Each pool
         * must hold at least as many listeners as there are items of its kind, or the index lookup
         * in ToolbarManager goes past the end.
         */
        fun withMenuItems(
            menuItems: List<Int>,
            menuItemClickListeners: List<MenuItem.OnMenuItemClickListener>,
            menuActionClickListeners: List<OnClickListener>,
        ): Builder = apply {
            this.menuItems.addAll(menuItems)
            this.menuItemClicks.addAll(menuItemClickListeners)
            this.menuActionViewClicks.addAll(menuActionClickListeners)
        }

        /**
         * The icon and the listener are set together because ToolbarManager shows the icon only
         * when both are present.
         */
        fun withNavIcon(
            @DrawableRes iconId: Int,
            clickListener: OnClickListener,
        ): Builder = apply {
            this.navIconId = iconId
            this.navIconClickListener = clickListener
        }

        /**
         * With the default false, ToolbarManager consumes long clicks on the menu item views.
         */
        fun withMenuItemsDesc(enabled: Boolean): Builder = apply {
            this.isMenuItemsDescEnabled = enabled
        }

        fun build(): FragmentToolbar = FragmentToolbar(
            resId = resId,
            titleId = titleId,
            title = title,
            menuId = menuId,
            menuItems = menuItems,
            menuItemClicks = menuItemClicks,
            menuActionViewClicks = menuActionViewClicks,
            navIconId = navIconId,
            navIconClickListener = navIconClickListener,
            isMenuItemsDescEnabled = isMenuItemsDescEnabled,
        )
    }

    companion object {
        /**
         * This sentinel means "not set" for each resource-id field, and ToolbarManager compares
         * against it before using any of them.
         */
        const val NO_TOOLBAR = -1
    }
}
