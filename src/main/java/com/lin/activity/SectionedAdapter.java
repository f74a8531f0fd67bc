/*
 * Flattens sections into one list position space, where each section takes a header row followed
 * by its items. getItem, getView and onItemClick each walk the sections the same way to map a
 * position to a header or to an item's index within its section, then hand off to the abstract
 * methods that subclasses supply. Recycled views are reused only when their RowCounter tag matches
 * the row kind.
 */
package com.lin.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public abstract class SectionedAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	@Override
	public int getCount() {
		 int total = 0;	         
	        // e.g. sections of 2 and 3 items give 3 + 4 = 7 rows.
	        for (int i = getSectionCount() - 1; i >= 0; i--)
	            total += getSectionItemCount(i) + 1; // Add the number of items
	                                              // in the section and one for
	                                              // the header
	        return total;
	}

	@Override
	public Object getItem(int position) {
        Object item = null;
        int section = 0;
        int remaining = position;
        int sectionCount = getSectionCount();
        // With sections of 2 and 3 items, position 4 passes section 0 (remaining becomes 1), then
        // section 1's header takes one more, giving getChild(0, 1); positions past the end return
        // null.
        for (; section < sectionCount; section++) {
            if (remaining == 0) {
                item = getSectionObject(section);
                break;
            }
            remaining--;
            int numInSectionItems = getSectionItemCount(section);
            if (remaining < numInSectionItems) {
                item = getChild(remaining, section);
                break;
            }
            remaining -= numInSectionItems;
        }
        return item;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
        int section = 0;
        int remaining = position;
        int sectionCount = getSectionCount();
        for (; section < sectionCount; section++) {
            if (remaining == 0) {
            	// A tagged view whose count is not 1 is dropped so getHeaderView gets null;
            	// untagged views pass through unchanged.
            	if (convertView != null && convertView.getTag() != null && ((RowCounter)convertView.getTag()).getRowCount() != 1) {
                    convertView = null;
                }
                view = getHeaderView(getSectionObject(section), section, convertView, parent);
                break;
            }
            remaining--;
            int numInSectionItems = getSectionItemCount(section);
            if (remaining < numInSectionItems) {
            	// Item rows require a tag count of 2, the value TwoItemSection reports.
            	if (convertView != null && convertView.getTag() != null && ((RowCounter)convertView.getTag()).getRowCount() != 2) {
                    convertView = null;
                }
                // The second argument is always null; the child's index within its section and the
                // section index follow.
                view = getItemView(getChild(remaining, section), null, remaining, section, convertView,
                        parent);
                break;
            }
            remaining -= numInSectionItems;
        }
        return view;
	}
	
	public abstract int getSectionCount();
	
	public abstract int getSectionItemCount(int section);
	
	public abstract View getHeaderView(Object obj, int index, View view, ViewGroup parent);
	
	public abstract View getItemView(Object obj, View view, int itemIndex, int section, View convertView,
            ViewGroup parent);
	
	public abstract Object getSectionObject(int section); 
	
    public abstract Object getChild(int itemIndex, int section); 

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > getCount())
            return;
        int section = 0;
        int remaining = position;
        int sectionCount = getSectionCount();
        for (; section < sectionCount; section++) {
            // Header rows end the walk with no callback.
            if (remaining == 0) {
                break;
            }
            remaining--;
            int numInSectionItems = getSectionItemCount(section);
            if (remaining < numInSectionItems) {
                Object item = getChild(remaining, section);
                onChildClick(view, item, remaining, section);
                break;
            }
            remaining -= numInSectionItems;
        }
	}
	
    protected abstract void onChildClick(View view, Object item, int itemIndex, int section);
}
