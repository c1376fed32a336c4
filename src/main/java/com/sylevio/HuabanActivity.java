/*
 * A drawing screen. onCreate places a PaletteView in the xxbj1 container, keeps it in the static
 * qjhb, and wires the undo, redo, draw, eraser and clear buttons to it. The options menu works on
 * the same view through qjhb. Two seek-bar dialogs set the pen and eraser sizes, a colour picker
 * dialog sets the pen colour, and a save item renders the view into a bitmap and passes it to
 * saveBitmap. The chosen sizes are kept in static fields, so each seek bar reopens at its last
 * value.
 */
package com.sylevio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.iapp.jyhb.PaletteView;
import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.saveBitmap;

public class HuabanActivity extends iActivity
{
	public tool uu=new tool();
	/**
	 * This field is static, so each onCreate replaces it, and the menu handlers act on the view of
	 * the most recently created screen.
	 */
	public static PaletteView qjhb;

	/**
	 * Last pen-size progress, used as the seek bar's start value. It is static, so every instance
	 * shares it.
	 */
	public static int jdt=0;
	/**
	 * Last eraser-size progress, starting at 10.
	 */
	public static int xpcdx=10;
	
	/**
	 * Hex text of the last colour picked in the picker, null until the first pick. It is kept
	 * between openings of the dialog, so pressing OK without a new pick applies it again.
	 */
	public String ys;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.HuabanActivity);
		// This has to come after setContentView, because the hook looks views up in the inflated
		// layout.
		_$_viewAutomaticSettingEvent();

		new fh(this._APPINFO).gb(this.lei);
		
		gjlbj gjlbj1=st.gjlbj(R.id.gjlbj1);
		i.runlibrary.app.v.gjlbj.gjl gjl1=gjlbj1.gjl();
		gjl1.zanxjt(true);
		gjl1.zanxs(true);
		gjl1.zanky(true);
		gjlbj1.btys("#FFffffFF");
		
		gjl1.zanjtsj(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					gj.gb();
				}
			});
		if(!wj.cz("%友源/picture")){
			wj.xrwb("%友源/picture/a.txt"," ");
		}

		// Marks the draw button as the selected tool at start. Color.parseColor reads "#773D7EFE"
		// as AARRGGBB, which gives a partly transparent highlight.
		st.xxbj(R.id.xxbj5).bj("#773D7EFE");
		
		final PaletteView palette = new PaletteView(this);

		LinearLayout linearLayout = findViewById(R.id.xxbj1);
		palette.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		linearLayout.addView(palette);
		// The local palette and qjhb are the same object: the buttons use the former and the menu
		// handlers the latter.
		qjhb=palette;
		qjhb.setDrawSize(10);

		final LinearLayout undo = findViewById(R.id.xxbj3);
		final LinearLayout redo = findViewById(R.id.xxbj4);
		final LinearLayout draw = findViewById(R.id.xxbj5);
		final LinearLayout eraser = findViewById(R.id.xxbj6);
		final LinearLayout clear = findViewById(R.id.xxbj7);

		undo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					palette.undo();
				}
			});
		redo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					palette.redo();
				}
			});

		// Draw and eraser work as a pair. Choosing one highlights it and resets the other to
		// white, so only the active tool is marked.
		draw.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					palette.setMode(PaletteView.Mode.DRAW);
					draw.setBackgroundColor(Color.parseColor("#773D7EFE"));
					eraser.setBackgroundColor(Color.parseColor("#ffffff"));
				}});

		eraser.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					palette.setMode(PaletteView.Mode.ERASER);
					eraser.setBackgroundColor(Color.parseColor("#773D7EFE"));
					draw.setBackgroundColor(Color.parseColor("#ffffff"));
				}});
		clear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					palette.clear();
				}
			});
		qjhb.setPenColor(Color.parseColor("#111111"));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		lei.getMenuInflater().inflate(R.menu.cd, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		
		int itemId=item.getItemId();
		// The save name is built for every selected item, but only the i320 branch uses it.
		long sj=zf.sjs(1,99999);
		String ym="友源/picture/" + xt.sj(5) + "_" + sj;
		if (itemId == R.id.hb1)
		{
			View lay=View.inflate(lei, R.layout.hbdx, null);
			tool.AlertDialog自定义背景(st.tc(null, "画笔大小", lay, "确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface di, int which)
					{
					}
				}), R.drawable.alertdialog);
			SeekBar 画笔大小view=lay.findViewById(R.id.tdt1);
			// Restores the last progress. The listener below writes each change to jdt and to the
			// pen size at once, so the OK button has nothing left to apply.
			画笔大小view.setProgress(jdt);
			TextView wb2=lay.findViewById(R.id.wb2);
			画笔大小view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
					{
						jdt = progress;
						qjhb.setDrawSize(progress);
					}
				});

		}

		if (itemId == R.id.menu_cd_1)
		{
			View lay=View.inflate(lei, R.layout.xpc, null);
			tool.AlertDialog自定义背景(st.tc(null, "橡皮擦", lay, "确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface di, int which)
					{
					}
				}), R.drawable.alertdialog);
			SeekBar 橡皮大小view=lay.findViewById(R.id.tdt1);
			橡皮大小view.setProgress(xpcdx);
			橡皮大小view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
					{
						xpcdx = progress;
						qjhb.setEraserSize(progress);
					}
				});

		}

		if (itemId == R.id.i897)
		{
			View 颜色盘view=View.inflate(lei, R.layout.ys, null);
			final ColorPickerView ys=颜色盘view.findViewById(R.id.color_picker_view);
			ys.addOnColorChangedListener(new OnColorChangedListener(){
					@Override
					public void onColorChanged(int color){

					}
				});
			ys.addOnColorSelectedListener(new OnColorSelectedListener(){
					@Override
					public void onColorSelected(int color)
					{
						// For an opaque colour such as 0xFF3D7EFE this gives "FF3D7EFE". On OK it
						// becomes "#FF3D7EFE" and is parsed as AARRGGBB.
						HuabanActivity.this.ys = Integer.toHexString(color).toUpperCase();
					}
				});
			AlertDialog dialog;
			dialog = st.tc(null, null, 颜色盘view, "确定", "取消", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface di, int which)
					{
						// 未选过颜色时保持原画笔颜色
						if (HuabanActivity.this.ys != null)
						{
							qjhb.setPenColor(Color.parseColor("#" + HuabanActivity.this.ys));
						}
					}
				}, new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface di, int which)
					{
					}
				});
			//当点击AlertDialog以外的地方是否取消 true取消 false不取消
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		}

		if (itemId == R.id.i320)
		{
			// Renders the palette at its current on-screen size. createBitmap throws
			// IllegalArgumentException if the view has zero width or height, as it does before
			// layout.
			Bitmap bitMap=Bitmap.createBitmap(qjhb.getWidth(), qjhb.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas=new Canvas(bitMap);
			qjhb.draw(canvas);
			new saveBitmap().saveBitmap(ym, bitMap);
			tw.ts("保存成功");
		}
		// Returns false for every item, including the ones handled above.
		return false;
	}

	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Called with this activity and a null view. It binds a click listener to xxbj5 and ends with
	 * __layoutIsLoaded.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
		LinearLayout xxbj1;
		xxbj1 = (LinearLayout) findViewById(activity, view, R.id.xxbj1);
		LinearLayout xxbj3;
		xxbj3 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
		LinearLayout xxbj5;
		xxbj5 = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
		xxbj5.setOnClickListener(xxbj5Listener);
		LinearLayout xxbj6;
		xxbj6 = (LinearLayout) findViewById(activity, view, R.id.xxbj6);
		__layoutIsLoaded(activity, view);
	}

	private View.OnClickListener xxbj5Listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onXxbj5Click(v);
		}
	};
	
	
	private void onXxbj5Click(View v) {
		st.xxbj(R.id.xxbj5).bj("#FFffffFF");
		st.xxbj(R.id.xxbj6).bj("#773D7EFE");
	}


	/**
	 * Both refer to this instance and are set during construction, before onCreate, so methods can
	 * pass lei wherever a context is needed.
	 */
	public final HuabanActivity lei=this;
	public final HuabanActivity 类=this;
}
