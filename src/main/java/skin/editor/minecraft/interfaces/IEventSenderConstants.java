/*
 * Holds the string keys that name the skins screen, its dialogs and its buttons, for code that
 * reports UI events. The interface has only constants, so implementing it or importing it
 * statically gives them unqualified. Dialog keys start with a dot, while button keys are plain
 * camel-case words.
 */
package skin.editor.minecraft.interfaces;

public interface IEventSenderConstants {

    /**
     * Screen name that the dot-prefixed dialog keys below could follow.
     */
    String SKINS_FRAGMENT_NAME = "SkinsFragment";

    /**
     * Every dialog key begins with a dot, unlike all the button keys further down.
     */
    String KEY_CREATE_SKIN_DIALOG = ".CreateSkinDialog";
    String KEY_RESET_SKIN_DIALOG = ".ResetSkinDialog";
    String KEY_SAVE_SKIN_DIALOG = ".SaveSkinDialog";
    String KEY_PALETTE_DIALOG = ".PaletteDialog";
    String KEY_LOAD_SKIN_DIALOG = ".LoadSkinDialog";
    String KEY_RATE_US_DIALOG = ".RateUsDialog";
    String KEY_CHOOSE_PART_DIALOG = ".ChoosePartDialog";
    String KEY_ROTATE_MODEL_DIALOG = ".RotateModelDialog";

    String KEY_BTN_CREATE_SKIN = "createSkinButton";
    String KEY_BTN_RESET_SKIN = "resetSkinButton";
    String KEY_BTN_SAVE_SKIN = "saveSkinButton";
    String KEY_BTN_CHOOSE_PART = "choosePartButton";
    String KEY_BTN_ROTATE_MODEL = "rotateModelButton";
    String KEY_BTN_FAST_RORATE_LEFT = "fastRotateLeftButton";
    String KEY_BTN_FAST_RORATE_TOP = "fastRotateTopButton";
    String KEY_BTN_FAST_RORATE_RIGHT = "fastRotateRightButton";
    String KEY_BTN_FAST_RORATE_BOTTOM = "fastRotateBottomButton";
    String KEY_BTN_3D_MODE = "3dModeButton";
    String KEY_BTN_TEMPLATES = "templatesButton";
    String KEY_BTN_BRUSH = "brushButton";
    String KEY_BTN_PIPETTE = "pipetteButton";
    String KEY_BTN_ERASER = "eraserButton";
    String KEY_BTN_FILLING = "fillingButton";
    String KEY_BTN_PALETTE = "paletteButton";
    String KEY_BTN_GRID = "gridButton";

    String KEY_CANCEL_BUTTON = "cancelButton";
    String KEY_OK_BUTTON = "okButton";

    String KEY_SHOW_ALL_BUTTON = "showAllButton";
    String KEY_MODE_FULL_BUTTON = "modeFullButton";
    String KEY_MODE_MIX_BUTTON = "modeMixButton";

    String KEY_BTN_LOAD_SKIN = "loadSkinButton";

    String KEY_SIZE_1PX_BUTTON = "size1pxButton";
    String KEY_SIZE_4PX_BUTTON = "size4pxButton";

    /**
     * Has the same value as KEY_BTN_PALETTE, so the two keys cannot be told apart by their
     * strings.
     */
    String KEY_PALETTE_BUTTON = "paletteButton";

    String KEY_BACK_BTN = "backButton";
    String KEY_BG_LEFT_BUTTON = "leftBackgroundButton";
    String KEY_BG_RIGHT_BUTTON = "rightBackgroundButton";

    /**
     * Holds only the word "Button", unlike the full button names above.
     */
    String KEY_TYPE_ROTATE_MODEL = "Button";

}
