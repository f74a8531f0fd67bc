/*
 * Feeds ActivitySetting's sections list to a sectioned list: each SettingGroup becomes a header
 * row and each SettingItem becomes a child row. Every data call reads setting.sections directly,
 * so that list must hold SettingGroup objects whose children are SettingItem. Child clicks are
 * dispatched on SettingItem.id to dialogs, toggles or store links, and ids with no case do
 * nothing.
 */
package com.lin.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lin.iosgalax.R;

final class SettingAdapter	extends SectionedAdapter
{
	// 第一级列表项的文字
	@Override
	public final View getHeaderView(Object section, int sectionIndex,	View view, ViewGroup parent) {
		SettingGroup group = (SettingGroup) section;
		GroupViewHolder title;
		if (view == null)
		{
			view = setting.inflater.inflate(R.layout.ac_setting_title, null);
			title = new GroupViewHolder(this);
			title.title = (TextView) view.findViewById(R.id.title);
			view.setTag(title);
		} else
		{
			title = (GroupViewHolder) view.getTag();
		}
		title.title.setText(group.titleRes);
		return view;
	}

	// 第二级列表项内容
	@Override
	public final View getItemView(Object item, View unused, int itemIndex, int sectionIndex, View view, ViewGroup parent) {
		SettingItem setting = (SettingItem) item;
		ChildViewHolder holder;
		if (view == null)
		{
			view = this.setting.inflater.inflate(R.layout.ac_setting_item, null);
			holder = new ChildViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.mTitle);
			holder.info = (TextView) view.findViewById(R.id.mInfo);
			holder.indicator = (ImageView) view.findViewById(R.id.indicateImage);
			holder.checkBox = (CheckBox) view.findViewById(R.id.mCheckBox);
			holder.image = (ImageView) view.findViewById(R.id.mImage);
			view.setTag(holder);
		} else
		{
			holder = (ChildViewHolder) view.getTag();
		}
		holder.title.setText(setting.titleRes);
		// An infoRes of 0 means no info text, and the text is cleared so a recycled row shows
		// nothing stale.
		if (setting.infoRes > 0)
		{
			holder.info.setText(setting.infoRes);
		} else
		{
			holder.info.setText("");
		}
		// kind 0 shows the indicator and kind 1 the check box, and other kinds neither. The check
		// box gets the item as tag for toggleCheckBox.
		if (setting.kind == 0)
		{
			holder.indicator.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.GONE);
		} else if (setting.kind == 1)
		{
			holder.indicator.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setTag(setting);
		} else
		{
			holder.indicator.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
		}
		// Shows the image only for kind 2 rows with a positive resource id; otherwise the image is
		// hidden and cleared.
		if (setting.kind == 2 && setting.imageRes > 0)
		{
			holder.image.setImageResource(setting.imageRes);
			holder.image.setVisibility(View.VISIBLE);
		} else
		{
			holder.image.setVisibility(View.GONE);
			holder.image.setImageDrawable(null);
		}
		// checked is applied even to a hidden check box, so recycled boxes carry no old state.
		if (setting.checked)
		{
			holder.checkBox.setChecked(true);
		} else
		{
			holder.checkBox.setChecked(false);
		}
		return view;
	}
	
	@Override
	public final Object getChild(int itemIndex, int sectionIndex) {
		// Takes the item index first and the section index second.
		SettingGroup group = (SettingGroup) setting.sections.get(sectionIndex);
		return group.children.get(itemIndex);
	}
	
	// 第二级列表项的数目
	@Override
	public final int getSectionItemCount(int sectionIndex) {
		return ((SettingGroup) setting.sections.get(sectionIndex)).children.size();
	}
	
	// 第二级列表项的点击
	@Override
	protected final void onChildClick(View view, Object child, int itemIndex, int sectionIndex)
	{
		SettingItem item =(SettingItem) child;
		switch (item.id)
		{
		case 1:
			// The default positions are 4 for fps, 2 for mode and 0 for sound.
			setting.showChoiceDialog(null, R.array.fps_array, "setting_fps", 4, R.string.setting_fps);
			break;
		case 2:
			setting.showChoiceDialog(null, R.array.mode_array, "setting_mode", 2, R.string.setting_mode);
			break;
		case 3:
			setting.showChoiceDialog(null, R.array.sound_array, "setting_sound", 0, R.string.setting_sound);
			break;
		case 4:
			StoreLinks.openAppPage(setting.getContext());
			break;
		case 5:
			StoreLinks.openPublisherPage(setting.getContext());
			break;
		case 10:
			// view is the clicked row, and toggleCheckBox finds the check box inside it.
			setting.toggleCheckBox(view, "setting_particle");
			break;
		case 11:
			setting.toggleCheckBox(view, "setting_touch");
			break;
		case 12:
			setting.toggleCheckBox(view, "setting_rotate");
			break;
		case 13:
			setting.showResizeDialog(null, "setting_mount", 30, 10, R.string.setting_particle_mount);
			break;
		case 14:
			setting.showResizeDialog(null, "setting_size", 30, 10, R.string.setting_particle_size);
			
			break;
		case 15:
			setting.showResizeDialog(null, "setting_speed", 30, 10, R.string.setting_particle_speed);
			
			break;
		case 20:
			setting.toggleCheckBox(view, "setting_star_use");
			break;
		case 21:
			setting.showResizeDialog(null, "setting_star_size", 30, 10, R.string.setting_star_size);
			break;
		case 22:
			// The default here is 5, while the other seek bar settings default to 10.
			setting.showResizeDialog(null, "setting_star_mount", 30, 5, R.string.setting_star_mount);
			break;
		case 23:
			setting.showResizeDialog(null, "setting_star_interval", 30, 10, R.string.setting_star_interval);
			break;
		
		case 30:
			StoreLinks.openPlayStoreLink("com.lin.season", setting.getContext());
			break;
		case 31:
			StoreLinks.openPlayStoreLink("com.lin.spa", setting.getContext());
			break;
		case 32:
			StoreLinks.openPlayStoreLink("com.lin.lwp.mushroom", setting.getContext());
			break;
		case 33:
			StoreLinks.openPlayStoreLink("com.lin.note3.lock", setting.getContext());
			break;
		default:
			break;
		}
	}
	
	// 第一级列表项的数目
	@Override
	public final int getSectionCount() {
		return setting.sections.size();
	}

	// 第一级列表项的对象
	@Override
	public final Object getSectionObject(int sectionIndex) {
		return setting.sections.get(sectionIndex);
	}
	
	/**
	 * The owning activity, which supplies the sections, the inflater and the dialog methods.
	 */
	private ActivitySetting	setting;
	SettingAdapter(ActivitySetting setting)
	{
		this.setting = setting;
	}
}
