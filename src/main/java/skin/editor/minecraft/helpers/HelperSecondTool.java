/*
 * Drives the secondary tool panel of the editing screen. The panel's size row and mode row are
 * shown or hidden to fit the tool picked in changePanelTool. The chosen button is highlighted,
 * each choice goes to an OnParamListener, and an analytics event names the tool. changePanelTool
 * records the tool before picking the default size and mode, so those defaults and later clicks
 * are both reported under the new tool. Every view is looked up once from the fragment's view
 * during construction, and the panel starts hidden.
 */
package skin.editor.minecraft.helpers;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.editor.minecraft.R;
import skin.editor.minecraft.core.metrics.AppMetricaHelperKt;
import skin.editor.minecraft.enums.TypeMode;
import skin.editor.minecraft.enums.TypeSize;
import skin.editor.minecraft.enums.TypeTool;
import skin.editor.minecraft.fragments.FragmentRedactor;
import skin.editor.minecraft.interfaces.IEventSenderConstants;

/**
 * One instance listens to all of its own buttons, and onClick tells them apart by view id.
 */
public class HelperSecondTool implements View.OnClickListener, IEventSenderConstants {
    /**
     * Starts as NULL, so clicks send no analytics event until changePanelTool sets a tool that has
     * an analytics name.
     */
    private TypeTool mActiveTool = TypeTool.NULL;
    private TypeSize mActiveSize;
    private TypeMode mActiveMode;

    /**
     * Text color of the selected button; mNormalColor is used for the unselected one.
     */
    private int mActiveColor = Color.parseColor("#3380ff");
    private int mNormalColor = Color.parseColor("#ffffff");

    private LinearLayout root;

    private LinearLayout secondToolSize;
    private TextView btnSize1px;
    private TextView btnSize4px;
    private TextView btnSizeAll;

    private LinearLayout secondToolMode;
    private TextView btnModeFull;
    private TextView btnModeMix;

    private OnParamListener mOnParamListener = null;

    /**
     * The fragment's view must already exist, because initView looks up and casts every panel view
     * in it at once.
     */
    public HelperSecondTool (FragmentRedactor fragmentRedactor, OnParamListener onParamListener) {
        View view = fragmentRedactor.getFragmentView();
        initView(view);
        mOnParamListener = onParamListener;
    }

    /*
    Interface
     */
    public interface OnParamListener {
        /**
         * Called after every size or mode selection, including the defaults that changePanelTool
         * picks, even when the value did not change.
         */
        public void onSizeChanged(TypeSize size);
        public void onModeChanged(TypeMode mode);
    }


    /*
    OnClickListener
     */
    @Override
    public void onClick(View v) {
        // Each button maps to one size or mode, and the setters update the highlight, the metrics
        // and the listener.
        switch (v.getId()) {
            case R.id.btn_size_1px: {
                setActiveSize(TypeSize.PX1);
                break;
            }
            case R.id.btn_size_4px: {
                setActiveSize(TypeSize.PX4);
                break;
            }
            case R.id.btn_mode_full: {
                setActiveMode(TypeMode.FULL);
                break;
            }
            case R.id.btn_mode_mix: {
                setActiveMode(TypeMode.MIX);
                break;
            }
        }
    }


    /*
    Public functions
     */

    public void changePanelTool(TypeTool activeTool) {
        // Stored before the switch because the metric senders called from setActiveSize and
        // setActiveMode read this field.
        mActiveTool = activeTool;
        switch (activeTool) {
            // Brush shows both rows and resets to 1px and full mode, so a previous tool's size or
            // mode is not carried over.
            case BRUSH: {
                root.setVisibility(View.VISIBLE);
                secondToolSize.setVisibility(View.VISIBLE);
                btnSize1px.setVisibility(View.VISIBLE);
                btnSize4px.setVisibility(View.VISIBLE);
                btnSizeAll.setVisibility(View.GONE);
                setActiveSize(TypeSize.PX1);
                secondToolMode.setVisibility(View.VISIBLE);
                btnModeFull.setVisibility(View.VISIBLE);
                btnModeMix.setVisibility(View.VISIBLE);
                setActiveMode(TypeMode.FULL);
                break;
            }
            // Eraser shows sizes but hides the mode row, and it does not reset the mode.
            case ERASER: {
                root.setVisibility(View.VISIBLE);
                secondToolSize.setVisibility(View.VISIBLE);
                btnSize1px.setVisibility(View.VISIBLE);
                btnSize4px.setVisibility(View.VISIBLE);
                btnSizeAll.setVisibility(View.GONE);
                setActiveSize(TypeSize.PX1);
                secondToolMode.setVisibility(View.GONE);
                break;
            }
            // Grid hides the whole panel yet still resets the mode to FULL and notifies the
            // listener. No metric is sent because grid has no analytics name.
            case GRID: {
                root.setVisibility(View.GONE);
                secondToolMode.setVisibility(View.VISIBLE);
                btnModeFull.setVisibility(View.VISIBLE);
                btnModeMix.setVisibility(View.VISIBLE);
                setActiveMode(TypeMode.FULL);
                break;
            }
            // Filling hides the size row and keeps only the mode choice, which is reset to FULL.
            case FILLING: {
                root.setVisibility(View.VISIBLE);
                secondToolSize.setVisibility(View.GONE);
                secondToolMode.setVisibility(View.VISIBLE);
                btnModeFull.setVisibility(View.VISIBLE);
                btnModeMix.setVisibility(View.VISIBLE);
                setActiveMode(TypeMode.FULL);
                break;
            }
            // These tools take no parameters, so the panel is hidden and the size and mode keep
            // their last values.
            case PIPETTE: {
                root.setVisibility(View.GONE);
                break;
            }
            case UNDO: {
                root.setVisibility(View.GONE);
                break;
            }
            case REDO: {
                root.setVisibility(View.GONE);
                break;
            }
            case NULL: {
                root.setVisibility(View.GONE);
                break;
            }
        }
    }


    /*
    Private functions
     */

    private void setActiveSize(TypeSize active) {
        // Stored first because both the switch and the listener read the field. A size other than
        // PX1 or PX4 leaves the button colors unchanged but is still passed to the listener.
        mActiveSize = active;
        switch (mActiveSize) {
            case PX1: {
                sendToolActiveSizeMetric("1px");
                btnSize1px.setTextColor(mActiveColor);
                btnSize4px.setTextColor(mNormalColor);
                break;
            }
            case PX4: {
                sendToolActiveSizeMetric("4px");
                btnSize1px.setTextColor(mNormalColor);
                btnSize4px.setTextColor(mActiveColor);
                break;
            }
        }
        // Null when the constructor received no listener.
        if (mOnParamListener != null) {
            mOnParamListener.onSizeChanged(mActiveSize);
        }
    }

    private void setActiveMode(TypeMode active) {
        mActiveMode = active;
        switch (mActiveMode) {
            case FULL: {
                sendToolActiveModeMetric("full");
                btnModeFull.setTextColor(mActiveColor);
                btnModeMix.setTextColor(mNormalColor);
                break;
            }
            case MIX: {
                sendToolActiveModeMetric("mix");
                btnModeFull.setTextColor(mNormalColor);
                btnModeMix.setTextColor(mActiveColor);
                break;
            }
        }
        if (mOnParamListener != null) {
            mOnParamListener.onModeChanged(mActiveMode);
        }
    }

    private void initView(View view) {
        // The panel stays hidden until changePanelTool picks a tool that uses it, and every other
        // view is looked up inside this root.
        root = (LinearLayout) view.findViewById(R.id.second_tool_layout_new);
        root.setVisibility(View.GONE);

        secondToolSize = (LinearLayout) root.findViewById(R.id.second_tool_size);
        btnSize1px = (TextView) root.findViewById(R.id.btn_size_1px);
        btnSize1px.setOnClickListener(this);
        btnSize4px = (TextView) root.findViewById(R.id.btn_size_4px);
        btnSize4px.setOnClickListener(this);
        btnSizeAll = (TextView) root.findViewById(R.id.btn_size_all);
        btnSizeAll.setOnClickListener(this);

        secondToolMode = (LinearLayout) root.findViewById(R.id.second_tool_mode);
        btnModeFull = (TextView) root.findViewById(R.id.btn_mode_full);
        btnModeFull.setOnClickListener(this);
        btnModeMix = (TextView) root.findViewById(R.id.btn_mode_mix);
        btnModeMix.setOnClickListener(this);
    }

    /**
     * Only brush and eraser report size events. For example, picking 4px with the brush sends the
     * event with "brush" and "4px".
     */
    private void sendToolActiveSizeMetric(String size) {
        String toolName = null;
        switch (mActiveTool) {
            case BRUSH: {
                toolName = "brush";
                break;
            }
            case ERASER: {
                toolName = "erase";
                break;
            }
            default: {
                toolName = null;
                break;
            }
        }

        if (toolName != null) {
            AppMetricaHelperKt.sendEvent("screen", "create_skin", toolName, size, false);
        }
    }

    /**
     * Mode events are sent only for brush and filling. Eraser, grid and every other tool fall to
     * the default branch, get a null name and send nothing.
     */
    private void sendToolActiveModeMetric(String mode) {
        String toolName = null;
        switch (mActiveTool) {
            case BRUSH: {
                toolName = "brush";
                break;
            }
            case FILLING: {
                toolName = "fill";
                break;
            }
            default: {
                toolName = null;
                break;
            }
        }

        if (toolName != null) {
            AppMetricaHelperKt.sendEvent("screen", "create_skin", toolName, mode, false);
        }
    }
}
