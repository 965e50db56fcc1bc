/*
 * Applies a FragmentToolbar description to a MaterialToolbar found inside the container view. It
 * returns null when no toolbar id was set. Otherwise it casts the found view, which fails if the
 * id is missing or names another view type. It then sets the title, inflates the menu, binds
 * listeners, sets the navigation icon and suppresses long clicks, in that order. Binding has to
 * follow inflation because findItem only searches the items already in the menu.
 */
package skin.editor.minecraft.core.presentation.toolbar

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.MaterialToolbar

import skin.editor.minecraft.core.presentation.toolbar.FragmentToolbar.Companion.NO_TOOLBAR

class ToolbarManager(
    private val builder: FragmentToolbar,
    private val container: View,
) {

    fun prepareToolbar(): MaterialToolbar? {
        if (builder.resId == NO_TOOLBAR) return null

        return (container.findViewById<View>(builder.resId) as MaterialToolbar).apply {
            if (
                (builder.titleId != NO_TOOLBAR) || !builder.title.isNullOrBlank()
            ) {
                // A resource title wins over the text title when both are set.
                if (builder.titleId != NO_TOOLBAR) setTitle(builder.titleId) else title =
                    builder.title
            }
            if (builder.menuId != NO_TOOLBAR) {
                inflateMenu(builder.menuId)
            }
            if (
                builder.menuItems.isNotEmpty() && (builder.menuItemClicks.isNotEmpty() || builder.menuActionViewClicks.isNotEmpty())
            ) {
                // There are separate counters for the two pools. For example, with items [a, b, c]
                // where only b has an action view, a gets menuItemClicks[0], b gets
                // menuActionViewClicks[0] and c gets menuItemClicks[1].
                var actionClickIndex = 0
                var menuClickIndex = 0
                builder.menuItems.forEach { menuId ->
                    val menuItem = this.menu.findItem(menuId)
                    if (menuItem.actionView != null) {
                        menuItem.actionView?.setOnClickListener(builder.menuActionViewClicks[actionClickIndex])
                        actionClickIndex++
                    } else {
                        menuItem.setOnMenuItemClickListener(builder.menuItemClicks[menuClickIndex])
                        menuClickIndex++
                    }
                }
            }
            // An icon without a listener is ignored entirely.
            if (builder.navIconId != NO_TOOLBAR && builder.navIconClickListener != null) {
                navigationIcon =
                    ContextCompat.getDrawable(container.context, builder.navIconId)
                setNavigationOnClickListener(builder.navIconClickListener)
            }
            if (!builder.isMenuItemsDescEnabled) {
                // Consume long clicks on menu item views so no description tooltip is shown
                val menu = menu
                for (i in 0 until menu.size()) {
                    // Item views not found by the item id return null and are skipped.
                    val itemView = findViewById<View?>(menu.getItem(i).getItemId())
                    itemView?.setOnLongClickListener(View.OnLongClickListener { true })
                }
            }
        }
    }
}
