/*
 * Shared base for the app's screens. Each subclass inflates its layout into mCurrentView in
 * onCreateView and then builds it in initView, while navigation and banner control go through the
 * hosting ActivityMain. The host is cached in onAttach and, if still missing, recovered from
 * getActivity() on the first switchFragment call.
 */
package skin.editor.minecraft.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import skin.editor.minecraft.activities.ActivityMain;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.interfaces.IEventSenderConstants;

public abstract class FragmentBase
        extends Fragment
        implements View.OnClickListener, IEventSenderConstants {

    protected View mCurrentView;
    protected ActivityMain mMainActivity;

    @Override
    public void onAttach(Context context) {
        // Only an ActivityMain host is kept; with any other context mMainActivity stays null and
        // switchFragment falls back to getActivity().
        if (context instanceof ActivityMain) {
            mMainActivity = (ActivityMain) context;
        }

        super.onAttach(context);
    }

    /**
     * Default back handling returns to the menu and reports true; subclasses override it to go
     * elsewhere.
     */
    public boolean onBackPressed() {
        switchFragment(EnumFragment.MENU_FRAGMENT);
        return true;
    }

    public void switchFragment(EnumFragment id) {
        if (mMainActivity != null) {
            mMainActivity.switchFragment(id);
        } else if (getActivity() != null && getActivity() instanceof ActivityMain) {
            mMainActivity = (ActivityMain) getActivity();
            mMainActivity.switchFragment(id);
        }
    }

    public ActivityMain getFragmentActivity() {
        return mMainActivity;
    }

    public View getFragmentView() {
        return mCurrentView;
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState);

    protected abstract void initView();

    protected void setBannerAdsVisibility(boolean visibility) {
        mMainActivity.setBannerAdsVisibility(visibility);
    }
}
