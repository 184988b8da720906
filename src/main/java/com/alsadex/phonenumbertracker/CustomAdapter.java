/*
 * Feeds a list with one contact row per entry of number, taking the same index from every parallel
 * array. getView either reuses the row it is handed or inflates list_contacts, then overwrites all
 * five views from that index. getItem and getItemId both give back the position itself, so callers
 * find a row's data by indexing the arrays and not through the adapter.
 */
package com.alsadex.phonenumbertracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Contact rows over parallel arrays of name, number, carrier, state and logo; all must have at
 * least number.length entries.
 */
public class CustomAdapter extends BaseAdapter {
	String[] name;
	String[] number;
	String[] carrier;
	String[] state;

	Context context;
	int[] imageId;
	private LayoutInflater inflater;
	public CustomAdapter(Context mainActivity, String[] name,
						 String[] number, String[] carrier, String[] state, int[] prgmImages) {

		this.name=name;
		this.number=number;
		this.carrier=carrier;
		this.state=state;
		context = mainActivity;
		imageId=prgmImages;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count follows number alone, so getView asks every other array for indices 0 to
		// number.length - 1.
		return number.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position boxed as an Integer, not any row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the list_contacts views, so only its texts and logo are
		// rewritten. Inflating against parent with attach false gives the row the parent's layout
		// params without adding it to the parent here.
		View rowView = convertView != null ? convertView : inflater.inflate(R.layout.list_contacts, parent, false);
		((TextView) rowView.findViewById(R.id.name)).setText(name[position]);
		((TextView) rowView.findViewById(R.id.number)).setText(number[position]);
		((TextView) rowView.findViewById(R.id.operator)).setText(carrier[position]);
		((TextView) rowView.findViewById(R.id.state)).setText(state[position]);
		((ImageView) rowView.findViewById(R.id.logo)).setImageResource(imageId[position]);
		return rowView;
	}
}
