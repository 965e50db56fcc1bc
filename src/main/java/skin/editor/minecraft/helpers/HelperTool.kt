package skin.editor.minecraft.helpers

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import skin.editor.minecraft.R
import skin.editor.minecraft.enums.BoughtItems
import skin.editor.minecraft.enums.TypeTool
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger
import skin.editor.minecraft.fragments.FragmentRedactor
import skin.editor.minecraft.interfaces.IEventSenderConstants
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.interfaces.PartConstants
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.UtilsDialogObsolete
import skin.editor.minecraft.utils.UtilsEventSender

/**
 * Tracks at most one active tool; pressing the active tool again clears it to NULL.
 */
class HelperTool(fragment: FragmentRedactor, listener: OnToolListener?) : View.OnClickListener,
    IEventSenderConstants, PartConstants, IItemBought {
    private val mContext: Context
    private var btnBrush: LinearLayout? = null
    private var btnEraser: LinearLayout? = null
    private var btnPipette: LinearLayout? = null
    private var btnFilling: LinearLayout? = null
    private var btnGrid: ImageView? = null
    private var mActiveTool = TypeTool.NULL
    private val fragment: FragmentRedactor
    private val mOnToolListener: OnToolListener?

    interface OnToolListener {
        fun onToolChanged(tool: TypeTool?)
    }

    init {
        mContext = fragment.fragmentActivity
        this.fragment = fragment
        mOnToolListener = listener
        initView(fragment.fragmentView)
    }

    /**
     * Only the filling tool is sold here, so every purchase sets its flag whatever the item; the
     * price is subtracted from the stored coin count.
     */
    override fun onItemBought(price: Int, position: Int, isLeft: Int, item: BoughtItems) {
        SharedUtils.set(EnumBoolean.IS_FILLING_BOUGHT, true)
        SharedUtils.set(
            EnumInteger.COINS_COUNT,
            SharedUtils.get(EnumInteger.COINS_COUNT) - price
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_brush -> {
                UtilsEventSender.sendEventButton(UtilsEventSender.currentFragment, "brushButton")
                activateActiveTool(TypeTool.BRUSH)
            }
            R.id.btn_eraser -> {
                UtilsEventSender.sendEventButton(UtilsEventSender.currentFragment, "eraserButton")
                activateActiveTool(TypeTool.ERASER)
            }
            R.id.btn_pipette -> {
                UtilsEventSender.sendEventButton(UtilsEventSender.currentFragment, "pipetteButton")
                activateActiveTool(TypeTool.PIPETTE)
            }
            R.id.btn_filling -> {
                UtilsEventSender.sendEventButton(UtilsEventSender.currentFragment, "fillingButton")
                // The unlock dialog appears only when filling is not owned and rewarded ads are
                // enabled; with no config or ads disabled the tool is enabled directly.
                if (!SharedUtils.get(EnumBoolean.IS_FILLING_BOUGHT)) {
                    val appConfig = NewApiService.appConfig
                    if (appConfig != null && appConfig.rewardedAdsEnabled()) {
                        UtilsDialogObsolete.showUnlockWithVideoDialog(
                            mContext,
                            fragment.childFragmentManager,
                            null,
                            30,
                            this,
                            0,
                            2,
                            BoughtItems.FILLING
                        )
                        // Returns without activating; the tool stays inactive until the user
                        // presses it again after buying.
                        return
                    }
                }
                activateActiveTool(TypeTool.FILLING)
            }
            R.id.btn_grid -> {
                UtilsEventSender.sendEventButton(UtilsEventSender.currentFragment, "gridButton")
                activateActiveTool(TypeTool.GRID)
            }
            // Undo and redo are handled elsewhere and must not change the active tool.
            R.id.btn_undo, R.id.btn_redo -> {}
            else -> activateActiveTool(TypeTool.NULL)
        }
    }

    fun activateActiveTool(tool: TypeTool) {
        // Identity comparison works because enum constants are singletons.
        mActiveTool = if (mActiveTool === tool) TypeTool.NULL else tool
        changeActiveToolStyle()
        // Listeners receive NULL when a tool is toggled off.
        mOnToolListener?.onToolChanged(mActiveTool)
    }

    private fun initView(view: View) {
        val layout = view.findViewById<View>(R.id.tool_layout) as LinearLayout
    }

    private fun changeActiveToolStyle() {}

    override fun onItemUnlockForSession(isLeft: Int, item: BoughtItems?) {}
}
