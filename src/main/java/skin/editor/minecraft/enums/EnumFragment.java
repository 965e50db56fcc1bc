/*
 * Pairs each screen constant with a string-resource title and a numeric id; four constants share
 * the empty-title resource.
 */
package skin.editor.minecraft.enums;

import skin.editor.minecraft.R;

public enum EnumFragment {
    MENU_FRAGMENT(R.string.menu_fragment_title, 1),
    REDACTOR_FRAGMENT(R.string.redactor_fragment_title, 2),
    SAVED_SKINS_FRAGMENT(R.string.saved_skins_fragment_title, 3),
    TEMPLATES_FRAGMENT(R.string.templates_fragment_title, 4),
    SKIN_DETAILS_FRAGMENT(R.string.fragment_empty_title, 5),
    SKIN_PREVIEW_FRAGMENT(R.string.fragment_empty_title,6),
    VIEW_FRAGMENT(R.string.fragment_empty_title, 7),
    SKINS_CATALOG_FRAGMENT(R.string.skins_catalog_fragment_title, 8),
    SKINS_CATALOG_DETAIL_FRAGMENT(R.string.fragment_empty_title, 9);

    /**
     * Indexes values() by position rather than by mFragmentId, so getEnum(0) is MENU_FRAGMENT and
     * getEnum(8) is SKINS_CATALOG_DETAIL_FRAGMENT; any id below 0 or above 8 returns null.
     */
    public static EnumFragment getEnum(int id) {
        EnumFragment[] fragments = EnumFragment.values();
        if (id < 0 || id >= fragments.length)
            return null;
        return fragments[id];
    }

    /**
     * The title is a string resource id; the fragment id runs 1 to 9 in declaration order, one
     * above each constant's ordinal.
     */
    private int mFragmentTitleId, mFragmentId;
    EnumFragment(int resourceId, int fragmentId) {
        mFragmentTitleId = resourceId;
        mFragmentId = fragmentId;
    }

    public int getFragmentTitleId() {
        return mFragmentTitleId;
    }

    public int getFragmentId() {
        return mFragmentId;
    }
}
