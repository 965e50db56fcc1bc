/*
 * Base fragment that inflates its layout through the Fragment constructor. Once the view exists,
 * it builds the toolbar from buildToolbar through ToolbarManager, then calls initView,
 * collectViewModel and setOnClickListeners in that order. Subclasses must also supply three
 * sendScreenMetrics overloads, which this class never calls itself.
 */
package skin.editor.minecraft.core.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import skin.editor.minecraft.core.presentation.toolbar.FragmentToolbar
import skin.editor.minecraft.core.presentation.toolbar.ToolbarManager

@Suppress("SameParameterValue")
abstract class BaseAppFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Stays null until onViewCreated assigns the toolbar prepared from buildToolbar.
     */
    protected var toolbar: MaterialToolbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is ready before initView, so subclasses can already use it there.
        toolbar = ToolbarManager(buildToolbar(), view).prepareToolbar()
        initView()
        collectViewModel()
        setOnClickListeners()
    }
    protected abstract fun buildToolbar(): FragmentToolbar
    protected abstract fun initView()
    protected abstract fun sendScreenMetrics(value: String)
    protected abstract fun sendScreenMetrics(key: String, value: String)
    protected abstract fun sendScreenMetrics(key: String, secondKey: String, value: String)
    protected abstract fun collectViewModel()
    protected abstract fun setOnClickListeners()
}
