/*
 * Lets the user step left and right through six editor backgrounds, showing unlocked ones and
 * sending locked ones into an unlock flow. Unlocked indices are stored in shared preferences as a
 * comma-separated string, which is reread on every arrow press and appended to on each purchase.
 * The chosen index is stored separately and restored at construction. getPrev and getNext move
 * mPosition before the lock check. So on a locked target the code steps back, and the purchase or
 * session-unlock callback steps forward again to land on it.
 */
package skin.editor.minecraft.helpers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.StringTokenizer
import skin.editor.minecraft.R
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.enums.BoughtItems
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger
import skin.editor.minecraft.enums.sharedpreferences.EnumString
import skin.editor.minecraft.fragments.FragmentRedactor
import skin.editor.minecraft.interfaces.IEventSenderConstants
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.interfaces.PartConstants
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.UtilsDialog

class HelperBackground(
    fragment: FragmentRedactor,
    utilsDialog: UtilsDialog
) : View.OnClickListener,
    IEventSenderConstants,
    PartConstants,
    IItemBought {
    private var bgImage: ImageView? = null
    private var bgTitle: TextView? = null
    /**
     * Indices of unlocked backgrounds, rebuilt from preferences by readSavedBackgrounds before
     * each check.
     */
    private val mSavedBackgroundList: MutableList<Int> = ArrayList()
    /**
     * Entry i here and in mNames describe the same background; getPrev and getNext wrap on
     * mImages.size, so both arrays must keep the same length and order.
     */
    private val mImages = arrayOf<Drawable?>(
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_1),
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_2),
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_3),
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_4),
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_5),
        fragment.fragmentActivity.resources.getDrawable(R.drawable.img_bg_6)
    )
    private val mNames = arrayOf<String>(
        fragment.fragmentActivity.resources.getString(R.string.bg_1_title),
        fragment.fragmentActivity.resources.getString(R.string.bg_2_title),
        fragment.fragmentActivity.resources.getString(R.string.bg_3_title),
        fragment.fragmentActivity.resources.getString(R.string.bg_4_title),
        fragment.fragmentActivity.resources.getString(R.string.bg_5_title),
        fragment.fragmentActivity.resources.getString(R.string.bg_6_title)
    )
    /**
     * Index into mImages and mNames; getPrev and getNext change it, and it is the value written as
     * the current background.
     */
    private var mPosition = 0
    private val fragment: FragmentRedactor
    private val utilsDialog: UtilsDialog

    init {
        this.fragment = fragment
        this.utilsDialog = utilsDialog
        // initView needs fragmentView already inflated and takes mPosition from the stored current
        // background, so a stored index outside 0..5 fails at the array lookup.
        initView(fragment.fragmentView)
        readSavedBackgrounds()
    }

    private fun readSavedBackgrounds() {
        mSavedBackgroundList.clear()
        val savedBacks = SharedUtils.get(EnumString.BOUGHT_BACKGROUNDS)
        // StringTokenizer skips empty tokens, so the trailing comma adds nothing and an empty
        // string gives an empty list; "0,3," parses to [0, 3], while a non-numeric token makes
        // toInt throw.
        val tokenizer = StringTokenizer(savedBacks, ",")
        while (tokenizer.hasMoreTokens()) {
            mSavedBackgroundList.add(tokenizer.nextToken().toInt())
        }
    }

    private fun writeSavedBackgrounds(position: Int) {
        // Appends without checking for duplicates: "0,3," plus position 5 gives "0,3,5,".
        val savedBacks: String =
            SharedUtils.get(EnumString.BOUGHT_BACKGROUNDS).toString() + position + ","
        SharedUtils.set(EnumString.BOUGHT_BACKGROUNDS, savedBacks)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bg_left -> {
                sendEvent("screen", "create_skin", "change_background")
                // Reread on each press so that unlocks recorded since the last press count.
                readSavedBackgrounds()
                // getPrev changes mPosition before the check, wrapping 0 to 5, so both branches
                // start with mPosition on the target index.
                if (mSavedBackgroundList.contains(getPrev())) {
                    bgImage!!.setImageDrawable(mImages[mPosition])
                    bgTitle!!.text = mNames[mPosition]
                    SharedUtils.set(EnumInteger.CURRRENT_BACKGROUND, mPosition)
                } else {
                    // mPosition now holds the locked index, which the dialog receives together
                    // with direction flag 0.
                    if (!fragment.isSubscribed) {
                        utilsDialog.showUnlockWithVideoDialog(
                            fragment.activity ?: return,
                            fragment.childFragmentManager,
                            null,
                            10,
                            this,
                            mPosition,
                            0,
                            BoughtItems.BACKGROUND
                        )
                        // Step back; the unlock callback moves to the locked background itself
                        getNext()
                    } else {
                        // Subscribers unlock for free: price 0 leaves the coin count unchanged.
                        // The step back comes first here too, so the unlock lands on the target.
                        val target = mPosition
                        getNext()
                        onItemBought(0, target, 0, BoughtItems.BACKGROUND)
                    }
                }
            }

            R.id.bg_right -> {
                sendEvent("screen", "create_skin", "change_background")
                readSavedBackgrounds()
                if (mSavedBackgroundList.contains(getNext())) {
                    bgImage!!.setImageDrawable(mImages[mPosition])
                    bgTitle!!.text = mNames[mPosition]
                    SharedUtils.set(EnumInteger.CURRRENT_BACKGROUND, mPosition)
                } else {
                    if (!fragment.isSubscribed) {
                        utilsDialog.showUnlockWithVideoDialog(
                            fragment.activity ?: return,
                            fragment.childFragmentManager,
                            null,
                            10,
                            this,
                            mPosition,
                            1,
                            BoughtItems.BACKGROUND
                        )
                        // Mirror of the left case: step back to the shown index, because flag 1
                        // makes the callback call getNext to reach the locked one.
                        getPrev()
                    } else {
                        // From 5, getNext wrapped to 0, so target is 0; getPrev returns to 5, and
                        // onItemBought with flag 1 calls getNext to land on 0 again.
                        val target = mPosition
                        getPrev()
                        onItemBought(0, target, 1, BoughtItems.BACKGROUND)
                    }
                }
            }
        }
    }

    /**
     * Wraps to the last index: 0 becomes 5 with six images.
     */
    private fun getPrev(): Int {
        mPosition = if (mPosition > 0) mPosition - 1 else mImages.size - 1
        return mPosition
    }

    private fun getNext(): Int {
        // Wraps the last index back to 0.
        mPosition = if (mPosition < mImages.size - 1) mPosition + 1 else 0
        return mPosition
    }

    private fun initView(view: View) {
        bgImage = view.findViewById(R.id.img_bg)
        mPosition = SharedUtils.get(EnumInteger.CURRRENT_BACKGROUND)
        bgImage!!.setImageDrawable(mImages[mPosition])
        bgTitle = view.findViewById(R.id.title_bg)
        bgTitle!!.text = mNames[mPosition]
        view.findViewById<View>(R.id.bg_left).setOnClickListener(this)
        view.findViewById<View>(R.id.bg_right).setOnClickListener(this)
    }

    /**
     * Records position as unlocked and current, then subtracts price from the stored coins with no
     * lower bound here. It then steps mPosition in the isLeft direction, which reaches position
     * only because callers stepped back one place first. Any isLeft other than 0 or 1 leaves the
     * image and mPosition unchanged.
     */
    override fun onItemBought(price: Int, position: Int, isLeft: Int, item: BoughtItems) {
        writeSavedBackgrounds(position)
        SharedUtils.set(
            EnumInteger.COINS_COUNT,
            SharedUtils.get(EnumInteger.COINS_COUNT) - price
        )
        SharedUtils.set(EnumInteger.CURRRENT_BACKGROUND, position)
        when (isLeft) {
            0 -> bgImage!!.setImageDrawable(mImages[getPrev()])
            1 -> bgImage!!.setImageDrawable(mImages[getNext()])
        }
        bgTitle!!.text = mNames[mPosition]
    }

    /**
     * Steps to the locked background for display only; nothing is written as unlocked or current,
     * so construction restores the earlier stored background.
     */
    override fun onItemUnlockForSession(isLeft: Int, item: BoughtItems) {
        when (isLeft) {
            0 -> bgImage!!.setImageDrawable(mImages[getPrev()])
            1 -> bgImage!!.setImageDrawable(mImages[getNext()])
        }
        bgTitle!!.text = mNames[mPosition]
    }
}
