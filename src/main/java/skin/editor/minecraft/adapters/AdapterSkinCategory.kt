/*
 * Binds skin categories to cards, each showing a title, an image loaded with Picasso and a lock
 * state. A category with a nonzero cost is shown locked only while the app config enables rewarded
 * ads. Whether a locked category has been opened is kept in the skin-category lock DAO, keyed by
 * category id. Once a row exists for that id, tapping the card passes its title and tmpJsonUrl to
 * IOnSkinsCategoryClick. Until then, a tap checks the coin balance from SharedUtils against the
 * cost, stores a row on success and rebinds the item, so the next binding finds the row and
 * installs the open-category listener.
 */
package skin.editor.minecraft.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import skin.editor.minecraft.R
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.tables.SkinCategoryLock
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.interfaces.IOnSkinsCategoryClick
import skin.editor.minecraft.interfaces.PartConstants
import skin.editor.minecraft.models.ModelSkinCategory
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.UtilsDialogObsolete

class AdapterSkinCategory(
    private val context: Context,
    private val skinCategoryList: List<ModelSkinCategory?>,
    private val listener: IOnSkinsCategoryClick,
    private val boughtListener: IItemBought
) : RecyclerView.Adapter<AdapterSkinCategory.ViewHolder>(),
    PartConstants {

    private val displayWidth: Int = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById<View>(R.id.title) as TextView
        var image: ImageView? = view.findViewById<View>(R.id.image) as ImageView
        var imageLock: ImageView = view.findViewById(R.id.lock_image_view)
        var btnLock: LinearLayout = view.findViewById(R.id.btn_lock)
        var txtOpenCoin: TextView = view.findViewById(R.id.txt_open_coin)
        var card: CardView = view.findViewById(R.id.card_layout)
        var watchButton: TextView = view.findViewById(R.id.watch_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_skin_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null entries are skipped completely, and nothing on the holder is reset for them.
        if (position >= 0 && skinCategoryList[position] != null) {
            if (holder.title != null) {
                holder.title!!.text = skinCategoryList[position]!!.title
            }
            if (holder.image != null) {
                // RGB_565 stores each pixel in 2 bytes instead of the 4 used by ARGB_8888 and has
                // no alpha channel, which halves the bitmap memory.
                Picasso.get()
                    .load(skinCategoryList[position]!!.imageUrl)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(context.resources.getDrawable(R.drawable.load_bg_skin))
                    .into(holder.image)
            }

            // This reads the holder's current adapter position, but the click lambdas below use
            // the position captured when the item was bound.
            val category = skinCategoryList[holder.adapterPosition]!!
            // Paid categories are locked only while rewarded ads are enabled in the app config
            if (category.cost != 0 && NewApiService.appConfig?.rewardedAdsEnabled() == true) {
                holder.watchButton.visibility = View.GONE
                holder.imageLock.visibility = View.VISIBLE
                holder.title!!.setTextColor(holder.itemView.resources.getColor(R.color.text_lock))

                // Finding a row for this category id means the category is already unlocked: the
                // cost button is hidden and a tap opens the category.
                val isLock = DatabaseHelper.skinCategoryLockDao()!!
                val item = isLock.getByIdJson(category.id)
                if (item != null) {
                    holder.btnLock.visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        listener.IOnSkinsCategoryClick(skinCategoryList[position]!!.title, skinCategoryList[position]!!.tmpJsonUrl)
                    }
                } else {
                    holder.btnLock.visibility = View.VISIBLE
                    holder.txtOpenCoin.text = category.cost.toString()

                    holder.itemView.setOnClickListener {
                        // The comparison uses >=, so an exact balance is enough. For example, 30
                        // coins against a cost of 30 stores the row, while 20 coins shows the
                        // not-enough-coins dialog.
                        if (SharedUtils.get(EnumInteger.COINS_COUNT) >= category.cost) {
                            val skinCategoryLockDao = DatabaseHelper.skinCategoryLockDao()!!
                            skinCategoryLockDao.add(SkinCategoryLock(category.id))

                            holder.btnLock.visibility = View.GONE
                            // Rebinding runs the DAO lookup again, finds the new row and replaces
                            // this listener with the one that opens the category.
                            notifyItemChanged(holder.adapterPosition)
                        } else {
                            UtilsDialogObsolete.showNotEnoughCoins(context)
                        }
                    }
                }
            } else {
                // This branch covers a zero cost as well as a paid category while rewarded ads are
                // off. It shows the watch button, hides both lock views and opens the category
                // directly.
                holder.watchButton.visibility = View.VISIBLE
                holder.imageLock.visibility = View.GONE
                holder.title!!.setTextColor(holder.itemView.resources.getColor(R.color.text_dark))

                holder.btnLock.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    listener.IOnSkinsCategoryClick(skinCategoryList[position]!!.title, skinCategoryList[position]!!.tmpJsonUrl)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return skinCategoryList.size
    }
}
