/*
 * Binds coins_menu_layout, a LinearLayout root that serves as the coins button and holds a
 * TextView for the coin count. bind takes the button from the root itself and looks up only the
 * TextView. If that TextView is missing, it throws a NullPointerException with the TextView's
 * resource name.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class CoinsMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnCoins;

    @NonNull
    public final TextView coinsCountTxt;

    private CoinsMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCoins,
                                   @NonNull TextView coinsCountTxt) {
        this.rootView = rootView;
        this.btnCoins = btnCoins;
        this.coinsCountTxt = coinsCountTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoinsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false; the optional add below needs a non-null parent.
        View root = inflater.inflate(R.layout.coins_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinsMenuLayoutBinding bind(@NonNull View rootView) {
        int id;

        // Taken from the root rather than looked up, since findChildViewById searches only below
        // the root; btnCoins and getRoot() therefore return the same view.
        LinearLayout btnCoins = (LinearLayout) rootView;

        id = R.id.coins_count_txt;
        // A single lookup needs no labeled block: the null check throws directly, using the ID
        // just assigned.
        TextView coinsCountTxt = ViewBindings.findChildViewById(rootView, id);
        if (coinsCountTxt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CoinsMenuLayoutBinding((LinearLayout) rootView, btnCoins, coinsCountTxt);
    }
}
