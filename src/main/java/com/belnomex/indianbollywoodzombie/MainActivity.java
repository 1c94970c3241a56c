/*
 * Fills a GridView from the THUMBNAILS array and turns a tap into an explicit Intent for
 * Rclothact. The adapter answers count, item and view from that one array, so a cell's grid
 * position, its image and the value sent with the tap always agree.
 */
package com.belnomex.indianbollywoodzombie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Launcher: a grid of thumbnails; a tap on picture n opens Rclothact with the "key" extra "n".
 */
public class MainActivity extends Activity
{
	/**
	 * Array order is grid order: index 2 is the third cell and sends "2". AppTest expects exactly
	 * four cells.
	 */
	static final int[] THUMBNAILS = { R.drawable.s0, R.drawable.s1, R.drawable.s2, R.drawable.s3 };

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				return THUMBNAILS.length;
			}

			@Override
			public Object getItem(int position)
			{
				return THUMBNAILS[position];
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// A recycled cell is reused and only its image is reset, so every cell must come
				// from grid_item with a picture ImageView.
				View item = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.grid_item, parent, false);
				((ImageView) item.findViewById(R.id.picture)).setImageResource(THUMBNAILS[position]);
				return item;
			}
		});
		gridview.setOnItemClickListener((parent, view, position, id) -> startActivity(
				new Intent(this, Rclothact.class).putExtra("key", String.valueOf(position))));
	}
}
