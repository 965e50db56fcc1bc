/*
 * RecyclerView that lays items out in a grid whose column count follows its measured width. init
 * reads the platform columnWidth attribute from XML, if present, and installs a one-column
 * GridLayoutManager. onMeasure then divides the measured width by columnWidth to reset the span
 * count.
 */
package skin.editor.minecraft.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewAutoFitRecycler extends RecyclerView {

    private int columnWidth = -1;

    public ViewAutoFitRecycler(Context context) {
        super(context);
        init(context,null);
    }

    public ViewAutoFitRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewAutoFitRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Index 0 is the only entry of attrsArray; -1 remains when the attribute is absent,
            // and that turns auto-fit off.
            columnWidth = array.getDimensionPixelSize( 0, -1 );
            array.recycle();
        }
        rebuildRecycler();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (getLayoutManager() instanceof GridLayoutManager) {
            if (columnWidth > 0) {
                // Example: 1080 px wide with columnWidth 300 gives 3 spans; a width under 300
                // gives 0, which is raised to 1.
                int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
                ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
            }
        }
    }

    public void rebuildRecycler(){
        // Replaces any layout manager set earlier, including one from XML; the span stays 1 until
        // the next measure.
        setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

}
