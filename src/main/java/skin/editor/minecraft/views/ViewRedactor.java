/*
 * Shows one side of a character skin as an enlarged grid of colored cells and lets touch tools
 * edit them, with undo and redo. setBaseSkin cuts each part's texture rectangles out of a mutable
 * copy of the skin into point grids, setViewType sorts the parts into six draw layers for the
 * chosen side, and onMeasure places every cell on screen from the view height. Touches are
 * hit-tested from the top layer down; brush, eraser and fill edits go into currentMove, which is
 * pushed onto the undo stack when a stroke ends. getChangedSkinBitmap writes all grids back into
 * the skin copy, and getSkinPreview copies front and back grids into a 64 by 64 preview.
 * setBaseSkin, setViewType and addListener must come before layout and the first stroke, since
 * those paths read the parts, the side and the listener without null checks.
 */
package skin.editor.minecraft.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Stack;

import skin.editor.minecraft.enums.TypeMode;
import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.enums.TypeSize;
import skin.editor.minecraft.enums.TypeTool;
import skin.editor.minecraft.interfaces.IOnStepMade;
import skin.editor.minecraft.interfaces.PartConstants;
import skin.editor.minecraft.models.ModelLayer;
import skin.editor.minecraft.models.ModelPartObject;
import skin.editor.minecraft.models.ModelPoint;
import skin.editor.minecraft.models.ModelPointList;
import skin.editor.minecraft.moves.Move;

public class ViewRedactor extends View implements PartConstants {
    /**
     * Set by edits, undo and redo; cleared only by setBaseSkin and handleChangesSaved.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * Single listener told after every commit, undo, redo and clearMoves; it is called without a
     * null check, so it must be set before the first stroke ends.
     */
    private IOnStepMade listener;
    /**
     * Committed strokes, newest on top; undo pops from here and pushes onto undoneMoves, redo does
     * the reverse.
     */
    private Stack<Move> moves = new Stack<>();
    private Stack<Move> undoneMoves = new Stack<>();
    /**
     * Collects every cell change of the stroke in progress; onEndDraw commits it and starts a
     * fresh one.
     */
    private Move currentMove = new Move();

    /**
     * Mutable ARGB_8888 copy of the base skin; part grids are cut from it, and
     * getChangedSkinBitmap writes edits back into this same object.
     */
    private Bitmap newBmp;
    /**
     * Side length in pixels of one cell, the view height divided by 34; the grid lines span rows 1
     * to 33.
     */
    private float mPointSize;

    /**
     * Six layers filled by setViewType; onDraw paints index 0 first so higher indices appear on
     * top, and the hit tests scan from the highest index down to match.
     */
    private List<ModelLayer> mLayerList = new ArrayList<>();
    /**
     * One object per part type, replaced in full by setBaseSkin; empty until then, and onMeasure
     * reads every entry.
     */
    private Map<TypePart, ModelPartObject> mParts = new HashMap<>();
    /**
     * Kept unmodified so resetSkin can rebuild every part from it.
     */
    private Bitmap mBaseSkin;

    private Paint mPointColor;
    private Paint mGridColor;
    /**
     * Reused for every cell in drawPoints, so onDraw allocates no rectangles.
     */
    private RectF mPointRect;

    private TypeSide mViewType;
    private TypeTool mTool = TypeTool.NULL;
    private TypeMode mToolMode;
    private TypeSize mToolSize;

    /**
     * ARGB color used by the brush, fill and grid tools; the pipette overwrites it with the
     * sampled color.
     */
    private int mActiveColor;

    /**
     * 64 by 64 ARGB_8888 bitmap created in init; fillPreviewWithPart only ever writes pixels into
     * it and never clears it.
     */
    private Bitmap _previewBitmap;

    private List<OnPipetteListener> mOnPipetteListeners = new ArrayList<>();
    private boolean overlayVisibility;

    /**
     * The six layers created here are the only ones, so every getLayerId value used by setViewType
     * must lie from 0 to 5.
     */
    public ViewRedactor(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Put all layers to hierarchy
        for(int i = 0; i < 6; i++) {
            mLayerList.add(new ModelLayer());
        }

        init();
    }

    /**
     * Replaces any earlier listener rather than adding another.
     */
    public void addListener(IOnStepMade listener) {
        this.listener = listener;
    }

    /**
     * Paints visible parts layer by layer, so a cell in a later layer covers an earlier one at the
     * same place, then draws the grid lines over everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for(ModelLayer layer: mLayerList) {
            for(ModelPartObject obj: layer.getObjectList()) {
                if(obj.isVisibility()) {
                    drawPoints(canvas, obj.getPointList(mViewType).getPoints());
                }
            }
        }
        drawGrip(canvas);
    }

    /**
     * Takes whatever size the parent offers, derives the cell size from the height alone and
     * recomputes every cell's screen position. Example: a 1020 px tall view gives cells of 30 px.
     * setBaseSkin and setViewType call requestLayout to reach this.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(parentWidth, parentHeight);

        // Calculate size of point
        mPointSize = ((float)parentHeight / (float)34);

        // Calculate size of all points
        for(TypePart part : TypePart.values()) {
            calculatePointSizes(mParts.get(part), parentWidth);
        }
    }

    /**
     * ACTION_DOWN and ACTION_MOVE paint, sample or recolor continuously; ACTION_UP ends the
     * gesture. Other actions go to View and leave currentMove uncommitted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        ModelPoint point;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (mTool) {
                    // Every tool other than fill and pipette commits currentMove here, whether or
                    // not the stroke changed any cell.
                    default:
                        onEndDraw();
                        break;
                    // Fill runs on release, on the topmost visible part under the finger;
                    // fillPoints commits its own Move, so this branch does not call onEndDraw.
                    case FILLING:
                        ModelPartObject invitationObject = searchPartObject(touchX, touchY);
                        if(invitationObject != null) {
                            // searchPoint repeats the bounds test searchPartObject just passed, so
                            // it returns a cell here.
                            fillPoints(invitationObject.getPointList(mViewType),
                                    searchPoint(touchX, touchY, invitationObject),
                                    mActiveColor
                            );
                            hasUnsavedChanges = true;
                        }
                        break;
                    // On release the pipette reports the last sampled color; if no cell was hit
                    // during the gesture, that is the previously active color.
                    case PIPETTE:
                        if(mOnPipetteListeners.size() > 0) {
                            for (OnPipetteListener onPipetteListener : mOnPipetteListeners) {
                                onPipetteListener.onDone(mActiveColor);
                            }
                        }
                        break;
                }
                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                boolean isChanged = false;
                switch (mTool) {
                    case BRUSH:
                    case ERASER:
                        // mToolSize must be set before a brush or eraser touch, since switching on
                        // a null enum throws.
                        switch (mToolSize) {
                            case PX1:
                                point = searchPoint(touchX, touchY);
                                onDrawInProgress(point);
                                if(point != null) {
                                    isChanged = changePoint(point);

                                    if(isChanged) {
                                        invalidate();
                                        hasUnsavedChanges = true;
                                    }
                                }
                                break;
                            case PX4:
                                // Samples the touch plus points one cell right, one below and one
                                // diagonally, which hits a 2 by 2 block whose top-left cell is
                                // under the finger. Example: with 30 px cells, a touch at (435,
                                // 65) also samples (465, 65), (435, 95) and (465, 95).
                                float[][] searchingPoints = new float[][]{
                                        {touchX, touchY},
                                        {touchX + mPointSize, touchY},
                                        {touchX, touchY + mPointSize},
                                        {touchX + mPointSize, touchY + mPointSize},
                                };

                                // Samples outside every visible part are dropped, so the list can
                                // hold fewer than four cells.
                                List<ModelPoint> pointList = searchPoints(searchingPoints);
                                for(ModelPoint tPoint : pointList) onDrawInProgress(tPoint);
                                if(pointList.size() != 0) {
                                    isChanged = changePoints(pointList);

                                    if(isChanged) {
                                        invalidate();
                                        hasUnsavedChanges = true;
                                    }
                                }
                                break;
                        }
                        break;
                    // The grid tool recolors the grid lines with the active color instead of
                    // editing cells; the redraw is skipped when the color already matches.
                    case GRID:
                        if(mActiveColor != mGridColor.getColor()) {
                            mGridColor.setColor(mActiveColor);
                            invalidate();
                        }
                        break;
                    case PIPETTE:
                        // Each down or move sample replaces the active color and fires onClick; a
                        // touch outside every part changes nothing.
                        point = searchPoint(touchX, touchY);
                        if(point != null) {
                            mActiveColor = point.getColor();

                            if(mOnPipetteListeners.size() > 0) {
                                for(OnPipetteListener onPipetteListener : mOnPipetteListeners) {
                                    onPipetteListener.onClick(mActiveColor);
                                }
                            }
                        }
                        break;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Pushes currentMove, starts an empty one and clears the redo stack, since a new edit makes
     * the undone history unreachable. The listener gets (redo available, undo available) in that
     * order.
     */
    private void onEndDraw(){
        moves.add(currentMove);
        currentMove = new Move();
        undoneMoves.clear();

        listener.onStepMade(isAnyMoveHasBeenUndone(), isAnyMoveHasBeenDone());
    }

    /**
     * Forgets history without reverting anything; current cell colors stay as they are and
     * currentMove is left alone.
     */
    public void clearMoves() {
        moves.clear();
        undoneMoves.clear();

        listener.onStepMade(isAnyMoveHasBeenUndone(), isAnyMoveHasBeenDone());
    }

    /**
     * Reverts the newest committed Move and keeps it for redo; does nothing when no Move has been
     * committed.
     */
    public void undo() {
        if (!isAnyMoveHasBeenDone()) {
            return;
        }
        Move prevMove = moves.pop();
        prevMove.revert();
        undoneMoves.push(prevMove);

        listener.onStepMade(isAnyMoveHasBeenUndone(), isAnyMoveHasBeenDone());

        invalidate();
        hasUnsavedChanges = true;
    }

    /**
     * Re-applies the most recently undone Move and returns it to the undo stack; does nothing when
     * the redo stack is empty.
     */
    public void redo() {
        if (!isAnyMoveHasBeenUndone()) {
            return;
        }
        Move prevMove = undoneMoves.pop();
        prevMove.apply();

        moves.push(prevMove);
        listener.onStepMade(isAnyMoveHasBeenUndone(), isAnyMoveHasBeenDone());

        invalidate();
        hasUnsavedChanges = true;
    }

    public boolean isAnyMoveHasBeenUndone() {
        return !undoneMoves.empty();
    }

    public boolean isAnyMoveHasBeenDone() {
        return !moves.empty();
    }

    /**
     * Tool edits change colors only through this, so each one lands in currentMove, whose revert
     * and apply serve undo and redo.
     */
    private void setPointColor(ModelPoint point, int color) {
        currentMove.addPoint(point, color);
    }

    /**
     * Writes every cell of every part and side back into its texture rectangle in newBmp and
     * returns newBmp itself, so the caller holds the same bitmap that later calls overwrite.
     */
    public Bitmap getChangedSkinBitmap() {
        for(TypePart part : TypePart.values()) {
            ModelPartObject object = mParts.get(part);
            for(TypeSide side : TypeSide.values()) {
                getChangedBitmap(
                        newBmp,
                        object.getPointList(side).getPoints(),
                        part.getTextureCoordinates(side),
                        side
                );
            }
        }
        return newBmp;
    }

    /**
     * Refreshes _previewBitmap from the current front and back grids and returns that same bitmap
     * each time.
     */
    public Bitmap getSkinPreview() {
        fillPreviewWithPart();
        return _previewBitmap;
    }

    /**
     * Parts are written in TypePart order, so where two parts overlap a later opaque cell covers
     * an earlier one.
     */
    private void fillPreviewWithPart() {
        int[] positionXY;
        for(TypePart part : TypePart.values()) {
            positionXY = new int[2];
            ModelPartObject object = mParts.get(part);
            int[] frontPositionXY = part.getPreviewCoordinate()[0];

            getChangedPreviewBitmap(_previewBitmap, object.getPointList(TypeSide.FRONT).getPoints(), frontPositionXY);

            // The back view's x is measured from the right edge: the bitmap width plus the part's
            // second preview offset. For instance an offset of -16 gives x 48 on the 64 px
            // preview.
            positionXY[0] = _previewBitmap.getWidth() + part.getPreviewCoordinate()[1][0];
            positionXY[1] = part.getPreviewCoordinate()[1][1];

            getChangedPreviewBitmap(_previewBitmap, object.getPointList(TypeSide.BACK).getPoints(), positionXY);
        }
    }

    /**
     * Rebuilds every part from a fresh mutable copy of bmp, discarding the previous point objects.
     * If no side is chosen yet the layers stay empty until setViewType; requestLayout lets
     * onMeasure give the new points screen positions.
     */
    public void setBaseSkin(Bitmap bmp) {
        mBaseSkin = bmp;
        // The copy must be mutable because getChangedSkinBitmap calls setPixel on it; the base
        // bitmap itself is never written.
        newBmp = mBaseSkin.copy(Bitmap.Config.ARGB_8888, true);

        for(TypePart part : TypePart.values()) {
            mParts.put(part, createPartObject(part));
        }
        if(mViewType != null) {
            setViewType(mViewType);
        }

        requestLayout();
        invalidate();

        hasUnsavedChanges = false;
    }

    /**
     * Discards all edits by rebuilding from the stored base skin, then returns the new newBmp,
     * which then matches the base pixel for pixel.
     */
    public Bitmap resetSkin() {
        setBaseSkin(mBaseSkin);
        return getChangedSkinBitmap();
    }

    /**
     * Puts each part into the single layer its type assigns for this side. requestLayout makes
     * onMeasure recompute screen positions for this side's grids, which drawing and hit tests
     * need.
     */
    public void setViewType(TypeSide type) {
        mViewType = type;

        for(ModelLayer layer : mLayerList) {
            layer.clear();
        }
        for(TypePart part : TypePart.values()) {
            mLayerList.get(part.getLayerId(mViewType)).getObjectList().add(mParts.get(part));
        }

        requestLayout();
        invalidate();
    }

    /**
     * Returns a new map, so changing it does not change the parts.
     */
    public Map<TypePart, Boolean> getVisibilityParts() {
        Map<TypePart, Boolean> map = new HashMap<>();
        for(TypePart part : TypePart.values()) {
            map.put(part, mParts.get(part).isVisibility());
        }
        return map;
    }

    /**
     * The map must hold an entry for every part: a missing one unboxes null and throws.
     */
    public void setVisibilityParts(Map<TypePart, Boolean> map) {
        for(TypePart part : TypePart.values()) {
            mParts.get(part).setVisibility(map.get(part));
        }
        invalidate();
    }

    public boolean getOverlayVisibility() {
        return overlayVisibility;
    }

    public void setOverlayVisibility(boolean visibility) {
        overlayVisibility = visibility;
    }
    
    /**
     * Listeners are kept in the order added and never removed; adding one twice makes it fire
     * twice.
     */
    public void addOnPipetteListener(OnPipetteListener onPipetteListener) {
        mOnPipetteListeners.add(onPipetteListener);
    }

    /**
     * Takes effect from the next touch event; ACTION_UP acts on the tool current at release.
     */
    public void setTool(TypeTool tool) {
        mTool = tool;
    }

    public void setToolSize(TypeSize size) {
        mToolSize = size;
    }

    /**
     * Must be set before brush use, because changePoint and changePoints switch on it and a null
     * enum throws.
     */
    public void setToolMode(TypeMode mode) {
        mToolMode = mode;
    }

    public void setActiveColor(int argb) {
        mActiveColor = argb;
    }

    /**
     * Places each cell of the part's current-side grid: x starts at the view's horizontal center
     * and y at the top, both offset by the part's k cells. Example: width 1080, cell 30, k = {-4,
     * 2}: cell (0, 0) lands at (420, 60) and cell (1, 0) at (450, 60).
     */
    private void calculatePointSizes(ModelPartObject part, int parentWidth) {
        ModelPointList mPointList = part.getPointList(mViewType);
        int[] k = part.getPartType().getK(mViewType);
        for(int x = 0; x < mPointList.getPoints().length; x++) {
            for(int y = 0; y < mPointList.getPoints()[0].length; y++) {
                mPointList.getPoints()[x][y].setScreenX((parentWidth / 2.0f) + (mPointSize * (k[0] + x)));
                mPointList.getPoints()[x][y].setScreenY(mPointSize * (k[1] + y));
            }
        }
        // Runs after the positions are set and before the hit tests read the list's min and max.
        mPointList.searchMinMax(mPointSize);
    }

    /**
     * In FULL mode a fill with the color already under the finger returns at once, with no Move
     * committed; targetColor is read only for that check.
     */
    private void fillPoints(ModelPointList pointList, ModelPoint targetPoint, int color) {
        int targetColor = targetPoint.getColor();
        if(mToolMode == TypeMode.FULL &&
                targetColor == color)
            return;
        ModelPoint[][] points = pointList.getPoints();
        Queue<ModelPoint> queue = new ArrayDeque<>();
        queue.offer(targetPoint);
        // The queue takes each cell's up, down, left and right neighbours that have not been
        // dequeued; colors are not compared, so the walk reaches every cell and the whole side of
        // the part is recolored.
        boolean[][] visits = new boolean[points.length][points[0].length];
        do {
            ModelPoint point = queue.poll();
            onDrawInProgress(point);
            if(mToolMode == TypeMode.FULL) {
                setPointColor(point, color);
            } else if(mToolMode == TypeMode.MIX) {
                // MIX draws a fresh random shade for each cell visited, so the filled area comes
                // out speckled.
                setPointColor(point, getRandomSaturationColor(color));
            }
            int x = point.getX();
            int y = point.getY();
            visits[x][y] = true;
            if (y > 0) {
                if (!visits[x][y - 1])
                    queue.offer(points[x][y - 1]);
            }
            if (y < points[0].length - 1) {
                if (!visits[x][y + 1])
                    queue.offer(points[x][y + 1]);
            }
            if (x > 0) {
                if (!visits[x - 1][y])
                    queue.offer(points[x - 1][y]);
            }
            if (x < points.length - 1) {
                if (!visits[x + 1][y])
                    queue.offer(points[x + 1][y]);
            }
        } while (queue.size() != 0);
        invalidate();

        // Commits the fill as one Move of its own.
        onEndDraw();
    }

    /**
     * Returns the first visible part whose bounds contain the point, scanning from the top layer
     * down so the part drawn on top wins; null when no visible part contains it.
     */
    private ModelPartObject searchPartObject(float x, float y) {
        for(int i = mLayerList.size() - 1; i >= 0; i--) {
            for(int j = 0; j < mLayerList.get(i).getObjectList().size(); j++) {
                ModelPartObject object = mLayerList.get(i).getObjectList().get(j);
                if(object.isVisibility()) {
                    ModelPointList tPoints = object.getPointList(mViewType);
                    if(tPoints.getMinX() <= x &&
                            tPoints.getMaxX() >= x &&
                            tPoints.getMinY() <= y &&
                            tPoints.getMaxY() >= y) {
                        return object;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Turns a screen position into grid indices by inverting calculatePointSizes. Example: width
     * 1080, cell 30, k[0] = -4, x = 435: (435 - 540) / 30 = -3.5, plus 4 gives 0.5, truncated to
     * column 0.
     */
    private ModelPoint searchPoint(float x, float y, ModelPartObject object) {
        ModelPointList tPoints = object.getPointList(mViewType);
        if(tPoints.getMinX() <= x &&
                tPoints.getMaxX() >= x &&
                tPoints.getMinY() <= y &&
                tPoints.getMaxY() >= y) {
            int[] k = object.getPartType().getK(mViewType);
            int xx = (int)((x - (getWidth() / 2.0f)) / mPointSize - k[0]);
            int yy = (int)(y / mPointSize - k[1]);
            ModelPoint[][] mPoints = tPoints.getPoints();
            // Bounds are inclusive, so a touch on the far edge can compute an index equal to the
            // length; it is clamped to the last cell.
            if(xx >= mPoints.length) xx = mPoints.length - 1;
            if(yy >= mPoints[0].length) yy = mPoints[0].length - 1;
            return mPoints[xx][yy];
        }
        return null;
    }

    /**
     * Same lookup as the three-argument form, but over every visible part from the top layer down;
     * null when no part contains the point.
     */
    private ModelPoint searchPoint(float x, float y) {
        ModelPartObject object;
        ModelPointList tPoints;

        // Search from up layer to down layer
        for(int i = mLayerList.size() - 1; i >= 0; i--) {
            for(int j = 0; j < mLayerList.get(i).getObjectList().size(); j++) {
                object = mLayerList.get(i).getObjectList().get(j);
                if(object.isVisibility()) {
                    tPoints = object.getPointList(mViewType);
                    if(tPoints.getMinX() <= x &&
                            tPoints.getMaxX() >= x &&
                            tPoints.getMinY() <= y &&
                            tPoints.getMaxY() >= y) {
                        int[] k = object.getPartType().getK(mViewType);
                        int xx = (int)((x - (getWidth() / 2.0f)) / mPointSize - k[0]);
                        int yy = (int)(y / mPointSize - k[1]);
                        ModelPoint[][] mPoints = tPoints.getPoints();
                        if(xx >= mPoints.length) xx = mPoints.length - 1;
                        if(yy >= mPoints[0].length) yy = mPoints[0].length - 1;
                        return mPoints[xx][yy];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resolves several screen positions at once: each takes the cell of the topmost visible part
     * containing it and is not looked up again. The result follows discovery order, not input
     * order, and near a far edge clamping can map two positions to one cell.
     */
    private List<ModelPoint> searchPoints(float[][] touchPoints) {
        ModelPartObject object;
        ModelPointList tPoints;

        List<ModelPoint> output = new ArrayList<>();
        boolean[] found = new boolean[touchPoints.length];

        boolean next = false;

        // Search from up layer to down layer
        next:
        for(int i = mLayerList.size() - 1; i >= 0; i--) {
            for(int j = 0; j < mLayerList.get(i).getObjectList().size(); j++) {
                // Set once every position has a cell; checked at the next part, it leaves both
                // loops without scanning lower layers.
                if(next) break next;
                object = mLayerList.get(i).getObjectList().get(j);
                if(object.isVisibility()) {
                    tPoints = object.getPointList(mViewType);

                    for(int p = 0; p < touchPoints.length; p++) {
                        float[] point = touchPoints[p];
                        if (!found[p] &&
                                tPoints.getMinX() <= point[0] &&
                                tPoints.getMaxX() >= point[0] &&
                                tPoints.getMinY() <= point[1] &&
                                tPoints.getMaxY() >= point[1]) {
                            int[] k = object.getPartType().getK(mViewType);
                            int xx = (int) ((point[0] - (getWidth() / 2.0f)) / mPointSize - k[0]);
                            int yy = (int) (point[1] / mPointSize - k[1]);
                            ModelPoint[][] mPoints = tPoints.getPoints();
                            if (xx >= mPoints.length) xx = mPoints.length - 1;
                            if (yy >= mPoints[0].length) yy = mPoints[0].length - 1;
                            output.add(mPoints[xx][yy]);
                            found[p] = true;
                        }
                    }
                    if(output.size() == touchPoints.length) {
                        next = true;
                    }
                }
            }
        }

        return output;
    }

    /**
     * Applies the active tool to one cell and returns whether a change was recorded, which decides
     * whether onTouchEvent redraws. Brush FULL skips cells already in the active color; MIX skips
     * when the random shade equals the cell's color.
     */
    private boolean changePoint(ModelPoint point) {
        switch (mTool) {
            case BRUSH:
                switch (mToolMode) {
                    case FULL:
                        if(mActiveColor != point.getColor()) {
                            setPointColor(point, mActiveColor);
                            return true;
                        }
                        break;
                    case MIX:
                        int excitingColor = getRandomSaturationColor(mActiveColor);
                        if(excitingColor != point.getColor()) {
                            setPointColor(point, excitingColor);
                            return true;
                        }
                        break;
                }
                break;
            // Overlay cells are set to transparent every time, even when already transparent;
            // other cells go back to their default color, and an unchanged base cell gives false.
            case ERASER:
                if(point.getIsOverlayLayer()) {
                    setPointColor(point, Color.TRANSPARENT);
                } else if(point.getColor() != point.getDefaultColor()) {
                    setPointColor(point, point.getDefaultColor());
                } else {
                    break;
                }
                return true;
        }

        return false;
    }

    /**
     * Multi-cell form of changePoint with the same rules; true when at least one cell was
     * recorded, and in MIX each cell gets its own random shade.
     */
    private boolean changePoints(List<ModelPoint> points) {
        boolean isChanged = false;
        switch (mTool) {
            case BRUSH:
                switch (mToolMode) {
                    case FULL:
                        for(ModelPoint point : points) {
                            if(mActiveColor != point.getColor()) {
                                setPointColor(point, mActiveColor);
                                isChanged = true;
                            }
                        }
                        break;
                    case MIX:
                        for(ModelPoint point : points) {
                            int excitingColor = getRandomSaturationColor(mActiveColor);
                            if(excitingColor != point.getColor()) {
                                setPointColor(point, excitingColor);
                                isChanged = true;
                            }
                        }
                        break;
                }
                break;
            case ERASER:
                for(ModelPoint point : points) {
                    if(point.getIsOverlayLayer()) {
                        setPointColor(point, Color.TRANSPARENT);
                        isChanged = true;
                    } else if(point.getColor() != point.getDefaultColor()) {
                        setPointColor(point, point.getDefaultColor());
                        isChanged = true;
                    }
                }
                break;
        }
        return isChanged;
    }

    /**
     * Picks one of six fractions, 0.0 to 0.5 in steps of 0.1, each equally likely, and lightens
     * the color by it; fraction 0.0 leaves the color as it is.
     */
    private int getRandomSaturationColor(int color) {
        Random rand = new Random();
        int index = rand.nextInt(6);
        switch (index) {
            case 0: return brighten(color, 0.0);
            case 1: return brighten(color, 0.1);
            case 2: return brighten(color, 0.2);
            case 3: return brighten(color, 0.3);
            case 4: return brighten(color, 0.4);
            case 5: return brighten(color, 0.5);
        }
        return color;
    }

    /**
     * Adds fraction times 255 to each RGB channel, caps at 255 and rounds, keeping alpha. Example:
     * (100, 50, 200) with 0.3 adds 76.5, giving (177, 127, 255).
     */
    public static int brighten(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = (int) Math.round(Math.min(red + fraction * 255, 255));
        green = (int) Math.round(Math.min(green + fraction * 255, 255));
        blue = (int) Math.round(Math.min(blue + fraction * 255, 255));

        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Writes one side's grid into bmp at the rectangle {x, y, width, height}. BOTTOM rows go in
     * upside down to undo the flip applied when the grid was read: with height 8, row 0 goes to y
     * + 7 and row 7 to y.
     */
    private void getChangedBitmap(Bitmap bmp, ModelPoint[][] points, int[] imagePosXY, TypeSide type) {
        for(ModelPoint[] row : points) {
            for(ModelPoint point : row) {
                if(type == TypeSide.BOTTOM) {
                    int horizontal = imagePosXY[0] + point.getX();
                    int vertical = imagePosXY[1] + imagePosXY[3] - 1 - point.getY();
                    bmp.setPixel(horizontal, vertical,
                            point.getColor());
                } else {
                    bmp.setPixel(imagePosXY[0] + point.getX(), imagePosXY[1] + point.getY(),
                            point.getColor());
                }
            }
        }
    }

    /**
     * Copies only non-transparent cells, so parts already written stay visible through transparent
     * overlay cells, and pixels from an earlier call remain where a cell has since become
     * transparent.
     */
    private void getChangedPreviewBitmap(Bitmap bmp, ModelPoint[][] points, int[] imagePosXY) {
        for(ModelPoint[] row : points) {
            for(ModelPoint point : row) {
                if(point.getColor() != Color.TRANSPARENT) {
                    bmp.setPixel(imagePosXY[0] + point.getX(), imagePosXY[1] + point.getY(),
                            point.getColor());
                }
            }
        }
    }

    // Create object parts
    private ModelPartObject createPartObject(TypePart type) {
        // Builds one grid per side from newBmp, which at this point still equals the base skin;
        // cells of the six overlay parts are flagged, which makes the eraser clear them to
        // transparent.
        Map<TypeSide, ModelPointList> map = new HashMap<>();
        Bitmap bmp;
        int[] coords;

        boolean isOverlay = false;
        switch (type) {
            case HEAD_OVERLAY:
            case BODY_OVERLAY:
            case HAND_LEFT_OVERLAY:
            case HAND_RIGHT_OVERLAY:
            case LEG_LEFT_OVERLAY:
            case LEG_RIGHT_OVERLAY:
                isOverlay = true;
        }

        for(TypeSide side : TypeSide.values()) {
            coords = type.getTextureCoordinates(side);
            // The BOTTOM rectangle is mirrored vertically about its center before conversion;
            // getChangedBitmap reverses this when writing back.
            if(side == TypeSide.BOTTOM) {
                Matrix matrix = new Matrix();
                float px = coords[2] / 2f;
                float py = coords[3] / 2f;
                matrix.postScale(1.0f, -1.0f, px, py);
                bmp = Bitmap.createBitmap(newBmp, coords[0], coords[1], coords[2], coords[3], matrix, true);
            } else {
                bmp = Bitmap.createBitmap(newBmp, coords[0], coords[1], coords[2], coords[3]);
            }
            map.put(side, new ModelPointList(convertToPoints(bmp, isOverlay)));
        }
        return new ModelPartObject(type, map);
    }

    // Convert Bitmap to point array
    private ModelPoint[][] convertToPoints(Bitmap bmp, boolean isOverlay) {
        // Indexed [x][y], column first, which is why the grid code uses getPoints().length as
        // width and getPoints()[0].length as height.
        ModelPoint[][] mPixels = new ModelPoint[bmp.getWidth()][bmp.getHeight()];
        for(int x = 0; x < bmp.getWidth(); x++) {
            for(int y = 0; y < bmp.getHeight(); y++) {
                mPixels[x][y] = new ModelPoint(x, y, bmp.getPixel(x, y), isOverlay);
            }
        }
        return mPixels;
    }

    // Draws points
    private void drawPoints(Canvas canvas, ModelPoint[][] points) {
        // Each cell becomes a square of mPointSize at its screen position; setColor replaces the
        // full ARGB value, so transparent cells paint nothing and the layer below shows through.
        for(ModelPoint[] row : points) {
            for(ModelPoint point : row) {
                mPointRect.set(point.getScreenX(), point.getScreenY(),
                        (point.getScreenX() + mPointSize), (point.getScreenY() + mPointSize));
                mPointColor.setColor(point.getColor());
                canvas.drawRect(mPointRect, mPointColor);
            }
        }
    }

    /**
     * Extent depends on the side: front and back are 16 cells wide, left and right 8, both
     * spanning rows 1 to 33; top and bottom are 16 cells wide between rows 13 and 21. Lines are
     * centered on getWidth() / 2.
     */
    private void drawGrip(Canvas canvas) {
        switch (mViewType) {
            case FRONT:
            case BACK:
                for(int i = -8; i < 9; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + i * mPointSize, mPointSize,
                            getWidth() / 2 + i * mPointSize, 33 * mPointSize, mGridColor
                    );
                }
                for(int i = 1; i < 34; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + -8 * mPointSize, i * mPointSize,
                            getWidth() / 2 + 8 * mPointSize, i * mPointSize, mGridColor
                    );
                }
                break;
            case LEFT:
            case RIGHT:
                for(int i = -4; i < 5; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + i * mPointSize, mPointSize,
                            getWidth() / 2 + i * mPointSize, 33 * mPointSize, mGridColor
                    );
                }
                for(int i = 1; i < 34; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + -4 * mPointSize, i * mPointSize,
                            getWidth() / 2 + 4 * mPointSize, i * mPointSize, mGridColor
                    );
                }
                break;
            case TOP:
            case BOTTOM:
                for(int i = -8; i < 9; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + i * mPointSize, 13 * mPointSize,
                            getWidth() / 2 + i * mPointSize, 21 * mPointSize, mGridColor
                    );
                }
                for(int i = 13; i < 22; i++) {
                    canvas.drawLine(
                            getWidth() / 2 + -8 * mPointSize, i * mPointSize,
                            getWidth() / 2 + 8 * mPointSize, i * mPointSize, mGridColor
                    );
                }
                break;
        }
    }
    
    // Initializes all
    private void init() {
        // The grid starts green until the grid tool recolors it.
        overlayVisibility = true;

        mPointRect = new RectF();
        mPointColor = new Paint();
        mPointColor.setFilterBitmap(false);
        mGridColor = new Paint();
        mGridColor.setColor(Color.GREEN);

        _previewBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
    }

    /**
     * onClick fires on each down or move sample that hits a cell; onDone fires once when the
     * finger lifts.
     */
    public interface OnPipetteListener {
        void onClick(int color);
        void onDone(int color);
    }

    public boolean hasUnsavedChanges() {
        return hasUnsavedChanges;
    }

    /**
     * The flag becomes true again on the next edit, undo or redo.
     */
    public void handleChangesSaved() {
        hasUnsavedChanges = false;
    }
    
    private void onDrawInProgress(ModelPoint point) {}
}
