/*
 * Runs the skin editing screen: the 2D ViewRedactor takes the strokes, and every change it reports
 * goes to the 3D MainSurfaceView so both show the same bitmap. Tool, colour, side and overlay live
 * in fields and are pushed to the views whenever they change; the helpers call back through the
 * listener interfaces this class implements. Saving and exporting share one path: tryToSave checks
 * the subscription and session unlocks, may pass through the content-limited flow, then opens the
 * name dialog whose answer saveSkin writes to files and the database. Back navigation asks first
 * when edits or an unstored skin would be lost.
 */
package skin.editor.minecraft.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import skin.editor.minecraft.R;
import skin.editor.minecraft.app.main.presentation.core.dialog.RedactorExitDialog;
import skin.editor.minecraft.app.main.presentation.core.dialog.RedactorResetDialog;
import skin.editor.minecraft.app.main.presentation.core.dialog.SaveOrExportSkinDialog;
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl;
import skin.editor.minecraft.common.extensions.ActivityExtKt;
import skin.editor.minecraft.common.metrics.AdsRewardedMetricPlacement;
import skin.editor.minecraft.common.metrics.AppContentLimitedMetricPlacement;
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;
import skin.editor.minecraft.databases.DatabaseHelper;
import skin.editor.minecraft.databases.tables.SavedSkins;
import skin.editor.minecraft.databinding.RedactorFragmentBinding;
import skin.editor.minecraft.dialogs.DialogPartSelection;
import skin.editor.minecraft.enums.BoughtItems;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.enums.TypeMode;
import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.enums.TypeSize;
import skin.editor.minecraft.enums.TypeTool;
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean;
import skin.editor.minecraft.helpers.HelperBackground;
import skin.editor.minecraft.helpers.HelperSecondTool;
import skin.editor.minecraft.helpers.HelperTool;
import skin.editor.minecraft.interfaces.IItemBought;
import skin.editor.minecraft.interfaces.IOnColorBought;
import skin.editor.minecraft.interfaces.IOnColorPicked;
import skin.editor.minecraft.interfaces.IOnStepMade;
import skin.editor.minecraft.utils.FileWriterKt;
import skin.editor.minecraft.utils.SharedUtils;
import skin.editor.minecraft.utils.TextureUtils;
import skin.editor.minecraft.utils.UtilsDialog;
import skin.editor.minecraft.utils.UtilsDialogObsolete;
import skin.editor.minecraft.utils.UtilsEventSender;
import skin.editor.minecraft.views.ViewRedactor;

/**
 * The skin editor: paints on the 2D view with the tools of HelperTool and HelperSecondTool, keeps
 * the 3D model in step, and saves or exports the skin through the activity's toolbar actions.
 */
@AndroidEntryPoint(FragmentBase.class)
public class FragmentRedactor extends Hilt_FragmentRedactor implements
        HelperTool.OnToolListener,
        HelperSecondTool.OnParamListener,
        IOnStepMade,
        ViewRedactor.OnPipetteListener,
        IOnColorPicked,
        IItemBought,
        IOnColorBought,
        DialogPartSelection.OnVisibilityListener {

    /**
     * Only used when it is a ContentLimitedManagerImpl; for other implementations tryToSave does
     * nothing once the free routes are exhausted.
     */
    @Inject
    ContentLimitedManager contentLimitedManager;

    /**
     * Public so HelperTool can open the unlock dialog of the filling tool through it.
     */
    @Inject
    public UtilsDialog utilsDialog;

    private RedactorFragmentBinding binding;

    /**
     * Created in initView. The tool helpers get this fragment for both arguments, so their
     * callbacks land in onToolChanged, onSizeChanged and onModeChanged.
     */
    private HelperTool helperTool;
    private HelperSecondTool helperSecondTool;
    private HelperBackground helperBackground;

    /**
     * NULL means no tool is selected; checkActiveToolButton then clears the radio group.
     */
    private TypeTool mActiveTool = TypeTool.NULL;
    private TypeSide mViewType = TypeSide.FRONT;
    /**
     * Opaque black in ARGB: alpha 0xFF, colour 0.
     */
    private int mActiveColor = 0xFF000000;
    private boolean mOverlayVisible = true;

    /**
     * Session unlocks last only as long as this fragment instance and are handed to every palette
     * dialog it opens; bought items are stored through SharedUtils instead.
     */
    private boolean isGradientUnlockForSession = false;
    private final List<Integer> colorsUnlockForSession = new ArrayList<>();

    /**
     * False when the skin came from outside the saved skins (a download) and was never stored;
     * leaving then asks first, as with unsaved edits.
     */
    private boolean wasSavedToDb = true;
    /**
     * Shown as the toolbar title when the arguments carry one.
     */
    private String imageName;
    /**
     * The bitmap the editor opened with: the "image" argument, a new skin from TextureUtils, or a
     * 64x32 skin after conversion.
     */
    private Bitmap skin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RedactorFragmentBinding.inflate(inflater, container, false);
        // The helpers look their views up under getFragmentView(), so it is set before initView.
        mCurrentView = binding.getRoot();

        // Without arguments the editor starts a new skin and wasSavedToDb stays true, so leaving
        // asks only after edits.
        Bundle bundle = getArguments();
        if (bundle != null) {
            skin = bundle.getParcelable("image");
            wasSavedToDb = bundle.getBoolean("wasSavedToDb", true);
            imageName = bundle.getString("imageName");
        }
        // Skins of any height but 32 are used as they are.
        if (skin == null) {
            skin = TextureUtils.getNewSkin(getResources());
        } else if (skin.getHeight() == 32) {
            // Old 64x32 skins get their lower half (left arm and leg) mirrored from the right side.
            skin = TextureUtils.convertBitmap(skin);
        }

        initView();

        return mCurrentView;
    }

    @Override
    protected void initView() {
        setBannerAdsVisibility(false);
        UtilsEventSender.currentFragment = getClass().getSimpleName();

        // Both the base skin and the side must be set before the first layout of the 2D view.
        ViewRedactor paintView = binding.imagePaintView;
        // Fields rather than literals are applied, so a view recreated for this same fragment
        // instance gets back the tool, colour, side and overlay last chosen.
        paintView.setBaseSkin(skin);
        paintView.setViewType(mViewType);
        paintView.addListener(this);
        paintView.addOnPipetteListener(this);
        paintView.setActiveColor(mActiveColor);
        paintView.setTool(mActiveTool);
        paintView.setOverlayVisibility(mOverlayVisible);

        // The renderer cuts its textures from this skin when the GL surface comes up.
        binding.surface.setBaseSkin(paintView.getChangedSkinBitmap());
        // A drag on the model has already turned it, so only the field and the 2D view follow the
        // new side.
        binding.surface.setOnModelSwipeListener(side -> setViewType(side));

        helperTool = new HelperTool(this, this);
        helperSecondTool = new HelperSecondTool(this, this);
        helperBackground = new HelperBackground(this, utilsDialog);

        View.OnClickListener toolClickListener = v -> {
            helperTool.onClick(v);
            // A refused tool (locked filling) or a second tap on the active one leaves the radio
            // group out of step with the active tool.
            checkActiveToolButton();
        };
        binding.btnBrush.setOnClickListener(toolClickListener);
        binding.btnEraser.setOnClickListener(toolClickListener);
        binding.btnPipette.setOnClickListener(toolClickListener);
        binding.btnFilling.setOnClickListener(toolClickListener);
        binding.btnGrid.setOnClickListener(toolClickListener);

        binding.btnUndo.setOnClickListener(this);
        binding.btnRedo.setOnClickListener(this);
        // Disabled until the paint view reports a step through onStepMade.
        binding.btnUndo.setEnabled(false);
        binding.btnRedo.setEnabled(false);
        binding.btnPalette.setOnClickListener(this);
        // The palette button always shows the active colour; setActiveColor keeps it in step.
        binding.btnPalette.setBackgroundColor(mActiveColor);
        binding.btnChoosePart.setOnClickListener(this);
        binding.btnChooseOverlay.setOnClickListener(this);
        binding.btnSaveSkin.setOnClickListener(this);
        binding.btnFastRotateLeft.setOnClickListener(this);
        binding.btnFastRotateRight.setOnClickListener(this);
        binding.btnFastRotateTop.setOnClickListener(this);
        binding.btnFastRotateBottom.setOnClickListener(this);
        binding.btnRotateModel.setOnClickListener(this);
        binding.btnViewMode.setOnClickListener(this);

        // switchFragment hides the toolbar but shows its reset, export and save actions, which
        // drive this screen; the toolbar is shown again so they can be reached.
        mMainActivity.setToolbarVisibility(true);
        if (imageName != null) {
            mMainActivity.setToolbarTitle(imageName);
        }
        // These three views belong to the activity, so they are looked up there; onClick tells
        // them apart from this fragment's buttons by id.
        mMainActivity.findViewById(R.id.reset_layout).setOnClickListener(this);
        mMainActivity.findViewById(R.id.export_layout).setOnClickListener(this);
        mMainActivity.findViewById(R.id.save_layout).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // GLSurfaceView needs these calls so that its render thread and GL context follow the
        // fragment's lifecycle.
        binding.surface.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.surface.onPause();
    }

    /**
     * Read by HelperBackground: subscribers unlock the backgrounds for free.
     */
    public boolean isSubscribed() {
        return mMainActivity.getIsSubscribed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_undo) {
            binding.imagePaintView.undo();
        } else if (id == R.id.btn_redo) {
            binding.imagePaintView.redo();
        } else if (id == R.id.btn_palette) {
            // This fragment is passed for the three listener parameters, and the session unlocks
            // keep items that were already unlocked open in the dialog.
            utilsDialog.showSelectPaletteDialog(mMainActivity, this, this, this,
                    isGradientUnlockForSession, colorsUnlockForSession);
        } else if (id == R.id.btn_choose_part) {
            // The dialog starts from the current visibilities and overlay state; its answer
            // arrives in onVisibilityAccepted.
            utilsDialog.showPartSelection(mMainActivity, binding.imagePaintView.getVisibilityParts(),
                    mOverlayVisible, this);
        } else if (id == R.id.btn_choose_overlay) {
            mOverlayVisible = !mOverlayVisible;
            // Dimmed to half opacity while overlays are off.
            binding.btnChooseOverlayImage.setAlpha(mOverlayVisible ? 1f : 0.5f);
            binding.imagePaintView.setOverlayVisibility(mOverlayVisible);
            // An overlay is shown only over a visible part.
            Map<TypePart, Boolean> visibilities = binding.imagePaintView.getVisibilityParts();
            // Every constant ending in _OVERLAY needs a base constant of the same name without the
            // suffix, or valueOf throws. The map must also hold that base part, because a missing
            // entry unboxes null and throws. A part named P_OVERLAY becomes mOverlayVisible && the
            // visibility of P.
            for (TypePart part : TypePart.values()) {
                if (part.name().endsWith("_OVERLAY")) {
                    TypePart basePart = TypePart.valueOf(part.name().replace("_OVERLAY", ""));
                    visibilities.put(part, mOverlayVisible && visibilities.get(basePart));
                }
            }
            // Sends the recomputed map to both the 2D and the 3D view.
            onVisibilityAccepted(visibilities);
        } else if (id == R.id.btn_fast_rotate_left) {
            // Quarter turns: left and right turn around the vertical axis, top and bottom around
            // the horizontal one; rotateModel then lets the 2D view follow.
            rotateModel(-90, 0);
        } else if (id == R.id.btn_fast_rotate_right) {
            rotateModel(90, 0);
        } else if (id == R.id.btn_fast_rotate_top) {
            rotateModel(0, -90);
        } else if (id == R.id.btn_fast_rotate_bottom) {
            rotateModel(0, 90);
        } else if (id == R.id.btn_rotate_model) {
            // The side dialog turns the model and the 2D view to the chosen side.
            UtilsDialogObsolete.INSTANCE.showSideSelection(mMainActivity, side -> {
                binding.surface.showSide(side);
                setViewType(side);
            });
        } else if (id == R.id.btn_view_mode) {
            // Shows or hides the 3D model over the 2D view.
            boolean show3d = binding.surface.getVisibility() != View.VISIBLE;
            binding.surface.setVisibility(show3d ? View.VISIBLE : View.GONE);
            binding.btnViewMode.setAlpha(show3d ? 1f : 0.5f);
        } else if (id == R.id.reset_layout) {
            // Only the second callback acts, by resetting the skin; the first returns without
            // doing anything.
            new RedactorResetDialog(() -> Unit.INSTANCE, () -> {
                resetSkin();
                return Unit.INSTANCE;
            }).show(mMainActivity);
        } else if (id == R.id.save_layout || id == R.id.btn_save_skin) {
            tryToSave(false);
        } else if (id == R.id.export_layout) {
            tryToSave(true);
        }
    }

    /**
     * Leaving with unsaved edits, or with a skin that was never stored, asks first.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.imagePaintView.hasUnsavedChanges() || !wasSavedToDb) {
            new RedactorExitDialog(() -> Unit.INSTANCE, () -> {
                switchFragment(EnumFragment.MENU_FRAGMENT);
                return Unit.INSTANCE;
            }).show(mMainActivity);
        } else {
            switchFragment(EnumFragment.MENU_FRAGMENT);
        }
        return true;
    }

    /*
    Tools
     */

    @Override
    public void onToolChanged(TypeTool tool) {
        mActiveTool = tool;
        binding.imagePaintView.setTool(tool);
        // Sets the size and mode of brush, eraser and filling through onSizeChanged/onModeChanged.
        helperSecondTool.changePanelTool(tool);
        checkActiveToolButton();
    }

    @Override
    public void onSizeChanged(TypeSize size) {
        binding.imagePaintView.setToolSize(size);
    }

    @Override
    public void onModeChanged(TypeMode mode) {
        binding.imagePaintView.setToolMode(mode);
    }

    private void checkActiveToolButton() {
        // BRUSH to GRID map to their buttons; NULL or any other tool clears the group, so no
        // button looks selected.
        switch (mActiveTool) {
            case BRUSH:
                binding.toolsGroup.check(R.id.btn_brush);
                break;
            case ERASER:
                binding.toolsGroup.check(R.id.btn_eraser);
                break;
            case PIPETTE:
                binding.toolsGroup.check(R.id.btn_pipette);
                break;
            case FILLING:
                binding.toolsGroup.check(R.id.btn_filling);
                break;
            case GRID:
                binding.toolsGroup.check(R.id.btn_grid);
                break;
            default:
                binding.toolsGroup.clearCheck();
                break;
        }
    }

    /**
     * ViewRedactor reports (redo available, undo available), whatever the interface names say.
     */
    @Override
    public void onStepMade(boolean redoAvailable, boolean undoAvailable) {
        binding.btnRedo.setEnabled(redoAvailable);
        binding.btnUndo.setEnabled(undoAvailable);
        // Every reported step pushes the edited bitmap to the 3D model, keeping the two views
        // alike.
        binding.surface.setBaseSkin(binding.imagePaintView.getChangedSkinBitmap());
    }

    /**
     * Sets the colour without touching the tool; onDone below also switches to the brush.
     */
    @Override
    public void onClick(int color) {
        setActiveColor(color);
    }

    /**
     * The picked colour becomes the brush colour.
     */
    @Override
    public void onDone(int color) {
        setActiveColor(color);
        helperTool.activateActiveTool(TypeTool.BRUSH);
    }

    /*
    Colours
     */

    @Override
    public void IOnColorPicked(int color) {
        // Also the target of the colour pickers opened after a gradient purchase or unlock.
        setActiveColor(color);
    }

    /**
     * Called with (price, colour); the colour stays unlocked in the palette dialogs of this screen.
     */
    @Override
    public void onColorBought(int price, int color) {
        // Appends without a check, so buying the same colour again adds a second entry.
        colorsUnlockForSession.add(color);
    }

    /**
     * Only the gradient palette is sold through this listener.
     */
    @Override
    public void onItemBought(int price, int position, int isLeft, BoughtItems item) {
        // A purchase is stored through SharedUtils and outlasts this screen, unlike the session
        // unlock below; either way the colour picker opens at once.
        SharedUtils.set(EnumBoolean.IS_PALLETE_BOUGHT, true);
        utilsDialog.showColorPicker(mMainActivity, 0, this::IOnColorPicked);
    }

    @Override
    public void onItemUnlockForSession(int isLeft, BoughtItems item) {
        isGradientUnlockForSession = true;
        utilsDialog.showColorPicker(mMainActivity, 0, this::IOnColorPicked);
    }

    /**
     * The one place the colour changes, keeping the field, the paint view and the palette button
     * alike.
     */
    private void setActiveColor(int color) {
        mActiveColor = color;
        binding.imagePaintView.setActiveColor(color);
        binding.btnPalette.setBackgroundColor(color);
    }

    /*
    Parts and sides
     */

    @Override
    public void onVisibilityAccepted(Map<TypePart, Boolean> visibilities) {
        // Both views get the same map, so hidden parts vanish from the 2D and the 3D view
        // together.
        binding.imagePaintView.setVisibilityParts(visibilities);
        binding.surface.setVisibilityParts(visibilities);
    }

    private void rotateModel(float angleX, float angleY) {
        // Example from the front (0, 0): the left button sets x to 270, the angle showSide uses
        // for LEFT, and getViewType's answer becomes the 2D view's side.
        binding.surface.rotateModel(angleX, angleY);
        setViewType(binding.surface.getViewType());
    }

    private void setViewType(TypeSide side) {
        // Moves only the field and the 2D view; every caller has already turned the 3D model or is
        // reacting to its turn.
        mViewType = side;
        binding.imagePaintView.setViewType(side);
    }

    /**
     * Back to the skin the editor opened with; the history is cleared, the visible parts are kept.
     */
    private void resetSkin() {
        ViewRedactor paintView = binding.imagePaintView;
        // Read before the reset and set again after it, so the user's part choice survives
        // whatever resetSkin does to it.
        Map<TypePart, Boolean> visibilities = paintView.getVisibilityParts();
        paintView.resetSkin();
        paintView.setVisibilityParts(visibilities);
        // clearMoves reports the step, which shows the reset skin on the 3D model too.
        paintView.clearMoves();
    }

    /*
    Save and export
     */

    /**
     * Subscribers, and users who unlocked it before in this session, go straight to the name
     * dialog; the others pass the content-limited dialog first.
     */
    private void tryToSave(boolean exportToMinecraft) {
        // Save and export each have their own session flag in utilsDialog, so unlocking one leaves
        // the other locked.
        boolean unlockedForSession = exportToMinecraft
                ? utilsDialog.getSessionForImportToMinecraft()
                : utilsDialog.getSessionForSaveGallery();
        if (isSubscribed() || unlockedForSession) {
            showSaveOrExportDialog(exportToMinecraft);
            return;
        }
        // With any other implementation nothing happens: no dialog opens and the tap is dropped.
        if (!(contentLimitedManager instanceof ContentLimitedManagerImpl)) {
            return;
        }
        ContentLimitedManagerImpl manager = (ContentLimitedManagerImpl) contentLimitedManager;
        // Arguments in order: the dialog arguments for the unlock type, the content-limited and
        // the rewarded metric placements, two nulls, the app-launch metric value, the reward
        // callback, and a second callback.
        manager.tryToDoAction(
                mMainActivity,
                manager.getContentLimitedDialogArgs(mMainActivity, exportToMinecraft
                        ? ContentLimitedManagerImpl.UnlockType.EXPORT_TO_MINECRAFT
                        : ContentLimitedManagerImpl.UnlockType.SAVE_TO_MY_SKINS),
                (exportToMinecraft
                        ? AppContentLimitedMetricPlacement.EXPORT_SKIN
                        : AppContentLimitedMetricPlacement.SAVE_SKIN).getValue(),
                (exportToMinecraft
                        ? AdsRewardedMetricPlacement.SKIN_REDACTOR_EXPORT_TO_MINECRAFT
                        : AdsRewardedMetricPlacement.SKIN_REDACTOR_SAVE_TO_MY_SKIN).getValue(),
                null,
                null,
                ActivityExtKt.getMetricEventAppLaunchValue(mMainActivity),
                rewarded -> {
                    // As with the other rewarded unlocks, an ad that could not be shown unlocks
                    // for this session too.
                    if (exportToMinecraft) {
                        utilsDialog.setSessionForImportToMinecraft(true);
                    } else {
                        utilsDialog.setSessionForSaveGallery(true);
                    }
                    showSaveOrExportDialog(exportToMinecraft);
                    return Unit.INSTANCE;
                },
                () -> {
                    // The second callback opens the name dialog without setting a session flag, so
                    // the next save goes through this flow again.
                    showSaveOrExportDialog(exportToMinecraft);
                    return Unit.INSTANCE;
                }
        );
    }

    private void showSaveOrExportDialog(boolean exportToMinecraft) {
        // The name the user enters goes to saveSkin, whose result is handed back to the dialog.
        new SaveOrExportSkinDialog(
                new SaveOrExportSkinDialog.Args(exportToMinecraft
                        ? R.string.d_save_or_export_skin_export_title
                        : R.string.d_save_or_export_skin_save_title),
                () -> Unit.INSTANCE,
                name -> saveSkin(name, exportToMinecraft)
        ).show(mMainActivity);
    }

    /**
     * Writes the skin (PNG and .mcpack, handed to the game on export) and its preview, then stores
     * the row that the saved skins list shows. Returns whether the name dialog may close: an
     * empty name or one already stored keeps it open.
     */
    boolean saveSkin(String text, boolean exportToMinecraft) {
        // Checks the untrimmed text: a name of only spaces passes and trims to an empty name.
        if (text.isEmpty()) {
            return false;
        }
        String name = text.trim();
        // The lookup uses the trimmed name, so "abc " clashes with a stored "abc".
        if (DatabaseHelper.savedSkinsDao().getSavedSkinByNameModel(name) != null) {
            Toast.makeText(mMainActivity, R.string.same_name_txt, Toast.LENGTH_LONG).show();
            return false;
        }
        // The edited bitmap is written under the name itself; the preview below is written under
        // name + "_preview" from the paint view's preview bitmap.
        String path = FileWriterKt.INSTANCE.writeSkinBitmap(mMainActivity,
                binding.imagePaintView.getChangedSkinBitmap(), name, true, exportToMinecraft);
        String previewPath = FileWriterKt.INSTANCE.writeSkinBitmap(mMainActivity,
                binding.imagePaintView.getSkinPreview(), name + "_preview", false, exportToMinecraft);
        // A failed write closes the dialog with no row stored.
        if (path == null || previewPath == null) {
            return true;
        }
        try {
            // createOrUpdate stamps the current time; an SQL failure is only logged, and the edits
            // are still marked as saved below.
            DatabaseHelper.savedSkinsDao().createOrUpdate(new SavedSkins(new Date(), name, previewPath));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // With both flags cleared, a later back press leaves without asking until new edits
        // arrive.
        binding.imagePaintView.handleChangesSaved();
        wasSavedToDb = true;
        // The toast shows the path returned for the main bitmap.
        Toast.makeText(mMainActivity, path, Toast.LENGTH_LONG).show();
        return true;
    }
}
