/*
 * Displays palette colours as tappable swatches inside a colour-picker dialog and returns the
 * chosen colour through IOnColorPicked. Each bound item takes its background from the palette
 * colour and shows a price badge unless the user is subscribed or has bought that colour. Tapping
 * a locked swatch opens the unlock-with-video dialog and passes this adapter to it as the unlock
 * listener. onPalleteUnlocked then marks matching entries in the shared mPalettes list as bought
 * and rebinds the list.
 */
package skin.editor.minecraft.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.databases.tables.Palette
import skin.editor.minecraft.databases.tables.Palettes
import skin.editor.minecraft.interfaces.IOnColorBought
import skin.editor.minecraft.interfaces.IOnColorPicked
import skin.editor.minecraft.utils.UtilsDialog

/**
 * Both binding and onPalleteUnlocked read mPalettes.colors, and only onPalleteUnlocked changes it.
 */
class AdapterColorRecyclerView(
    private val mainActivity: ActivityMain,
    private val onSubscribedListener: () -> Unit,
    private val mPalettes: Palettes,
    private val listener: IOnColorPicked,
    private val alertDialog: AlertDialog,
    private val colorBoughtListener: IOnColorBought,
    private val utilsDialog: UtilsDialog
) : RecyclerView.Adapter<AdapterColorRecyclerView.ColorItem>(), OnPalleteUnlockedListener {

    inner class ColorItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mColorLayout: LinearLayout = itemView.findViewById(R.id.color_layout)
        var mPriceLayout: LinearLayout = itemView.findViewById(R.id.color_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.color_item, parent, false)
        return ColorItem(view)
    }

    override fun onBindViewHolder(holder: ColorItem, position: Int) {
        val palette: Palette = mPalettes.colors[position]
        holder.mColorLayout.setBackgroundColor(palette.color)

        // The price badge is hidden for free colours and shown for locked ones on every binding,
        // so a recycled holder always reflects the current colour.
        if (mainActivity.isSubscribed || palette.isColorBought) {
            holder.mPriceLayout.visibility = View.GONE
        } else {
            holder.mPriceLayout.visibility = View.VISIBLE
        }

        // The subscription and bought flags are read again when the swatch is tapped rather than
        // taken from the binding, so a colour unlocked after binding is picked at once.
        holder.mColorLayout.setOnClickListener {
            if (!mainActivity.isSubscribed && !palette.isColorBought) {
                utilsDialog.showUnlockWithVideoDialog(
                    mainActivity,
                    {
                        // The full rebind that follows lets every badge pick up any change in
                        // subscription state that this callback brings.
                        onSubscribedListener()
                        notifyDataSetChanged()
                    },
                    palette,
                    colorBoughtListener,
                    listener,
                    alertDialog,
                    mPalettes,
                    this
                )
            } else {
                // A free or bought colour is sent as its int value, and the picker dialog closes.
                listener.IOnColorPicked(palette.color)
                alertDialog.dismiss()
            }
        }
    }

    override fun getItemCount(): Int {
        return mPalettes.colors.size
    }

    /**
     * Entries are matched by colour value rather than by identity, so every entry with that colour
     * is marked bought. If nothing matches, the list is still rebound.
     */
    override fun onPalleteUnlocked(pallete: Palette) {
        for (palette: Palette in mPalettes.colors) {
            if (palette.color == pallete.color) {
                palette.isColorBought = true
            }
        }
        notifyDataSetChanged()
    }
}
