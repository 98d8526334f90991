/*
 * Once a header exists, setAdapter wraps the given adapter in HeaderAdapter. The wrapper adds one
 * row of columns positions in front: position 0 is the header, the rest of that row are blank
 * views as tall as the header, and the cells follow, shifted by columns. addHeaderView must
 * therefore come before setAdapter, and the column count must already be set.
 */
package com.example.admin.auction.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView with a header view above its cells. The header takes the first row and spans the full
 * width, so it scrolls with the cells; the other columns of that row hold empty cells of its
 * height. The number of columns must be fixed (not auto_fit).
 */
public class HeaderGridView extends GridView {
    private int columns;
    private FrameLayout header;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // HeaderAdapter shifts every position by this count.
        columns = numColumns;
    }

    public void addHeaderView(View view) {
        // The wrapper forces its width to the grid's inner width, so the header spans all columns
        // although the grid lays it out in one cell.
        header = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // E.g. a 1080-pixel grid with 16 pixels of padding on each side measures the
                // header at 1048.
                int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                        - HeaderGridView.this.getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        header.addView(view);
    }

    /**
     * A null adapter leaves the header alone in the grid.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only adapters set after addHeaderView get the header row.
        super.setAdapter(header == null ? adapter : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter cells;

        HeaderAdapter(ListAdapter cells) {
            this.cells = cells;
        }

        @Override
        public int getCount() {
            // E.g. 2 columns and 5 cells give 7 positions: the header, one blank, then cells 0 to
            // 4.
            return columns + (cells == null ? 0 : cells.getCount());
        }

        @Override
        public Object getItem(int position) {
            return position < columns ? null : cells.getItem(position - columns);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because the header row can't be clicked; isEnabled then decides per position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= columns && cells.isEnabled(position - columns);
        }

        @Override
        public int getViewTypeCount() {
            return cells == null ? 1 : cells.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The header row is kept out of view recycling, so the shared header is never passed
            // to a cell as convertView.
            return position < columns ? ITEM_VIEW_TYPE_IGNORE : cells.getItemViewType(position - columns);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= columns) {
                return cells.getView(position - columns, convertView, parent);
            }
            // The same header instance is returned every time; it appears only in the first
            // position.
            if (position == 0) {
                return header;
            }
            return new View(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Copies the header's measured height, e.g. a 300-pixel header gives a
                    // 300-pixel blank cell, so the first row stays even.
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged
            // refreshes the grid.
            if (cells != null) {
                cells.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (cells != null) {
                cells.unregisterDataSetObserver(observer);
            }
        }
    }
}
