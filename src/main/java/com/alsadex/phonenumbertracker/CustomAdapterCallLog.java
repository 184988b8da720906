/*
 * Binds the parallel arrays built by CallLogClass to rows of list_call_log. Each row shows the
 * name, number, carrier, state, call type and logo at one index, and the type text is coloured by
 * call direction. getCount uses the number array's length, so the other arrays must be at least
 * that long. getView inflates a fresh row on every call and fills a new Holder.
 */
package com.alsadex.phonenumbertracker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapterCallLog extends BaseAdapter {
	String[] name;
	String[] number;
	String[] carrier;
	String[] state;
	String[] type;

	Context context;
	int[] imageId;
	/**
	 * Fetched once in the constructor from the context's system service and reused for every row.
	 */
	private LayoutInflater inflater = null;
	public CustomAdapterCallLog(Context mainActivity, String[] name,
								String[] number, String[] carrier, String[] state,String[] type, int[] prgmImages) {

		this.name=name;
		this.number=number;
		this.carrier=carrier;
		this.state=state;
		this.type=type;
		context = mainActivity;
		imageId=prgmImages;
		inflater = ( LayoutInflater )context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return number.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than row data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder=new Holder();
		View rowView;
		// convertView is not reused, and no parent is passed, so every call builds a new view
		// tree.
		rowView = inflater.inflate(R.layout.list_call_log, null);
		holder.name =(TextView) rowView.findViewById(R.id.name);
		holder.number=(TextView) rowView.findViewById(R.id.number);
		holder.circle=(TextView) rowView.findViewById(R.id.operator);
		holder.state=(TextView) rowView.findViewById(R.id.state);
		holder.type=(TextView) rowView.findViewById(R.id.type);
		holder.logo=(ImageView) rowView.findViewById(R.id.logo);
		holder.name.setText(name[position]);
		holder.number.setText(number[position]);
		holder.circle.setText(carrier[position]);
		holder.state.setText(state[position]);
		// type is null for unknown call types, which keep the default colour.
		holder.type.setText(type[position]);
		if(type[position] == null){
		}else
		if(type[position].contains("OUTGOING")){
			holder.type.setTextColor(Color.BLUE);
		}else
		if(type[position].contains("INCOMING")){
			holder.type.setTextColor(Color.GREEN);
		}else
		if(type[position].contains("MISSED")){
			holder.type.setTextColor(Color.RED);
		}else
		if(type[position].contains("REJECTED")){
			holder.type.setTextColor(Color.MAGENTA);
		}
		holder.logo.setImageResource(imageId[position]);

		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {



			}
		});

		return rowView;
	}

	/**
	 * Groups one row's views; a new Holder is made per getView call and is not attached to the
	 * row.
	 */
	public class Holder
	{
		TextView name,type;
		TextView number,state;
		TextView circle;
		ImageView logo;
	}

}
