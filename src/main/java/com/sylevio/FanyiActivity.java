/*
 * Runs a translation screen. onCreate sets up the toolbar, calls xzwb(true) on the wb1 view and
 * fills the xlcd1 drop-down with thirteen language-pair labels. The an2 button and the fddzan1
 * floating button lead to two handlers with the same body, so a change to one must be copied to
 * the other. Each handler turns the selected label into a type code in the field id and rejects
 * empty input. Otherwise it sends the text and code to the translate page through wl.hq inside a
 * Thread, cuts the translation out of the returned HTML and writes it into wb1, or shows a failure
 * message.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xlcd;

public class FanyiActivity extends iActivity {
	
	/**
	 * Type code sent with each request. Either handler sets it, and it is kept between clicks, so
	 * a label that matches no check reuses the code from the previous click.
	 */
	public String id;
	/**
	 * Assigned in onCreate; both handlers read the current label from it through dqxzxm().
	 */
	public xlcd xl;
	public toast tw = new toast(_APPINFO);
	/**
	 * Both listeners only forward to private methods, which keeps the layout wiring apart from the
	 * click logic.
	 */
	private View.OnClickListener fabListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onFabClick(v);
		}
	};
	private View.OnClickListener translateListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTranslateClick(v);
		}
	};

	public final FanyiActivity lei = this;
	public final FanyiActivity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.FanyiActivity);
		_$_viewAutomaticSettingEvent();
		gjlbj toolbar = st.gjlbj(R.id.gjlbj1);
		gjlbj.gjl toolbarOptions = toolbar.gjl();
		toolbarOptions.zanxs(true);
		toolbarOptions.zanxjt(true);
		toolbarOptions.zanky(true);
		toolbarOptions.zanjtsj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gj.gb();
			}
			
		});
		toolbar.btys("#ffffffff");
		toolbarOptions.bt("翻译");
		new fh(_APPINFO).gb(lei);
		st.wb(R.id.wb1).xzwb(true);
		xl = st.xlcd(R.id.xlcd1);
		// Splitting on single spaces gives thirteen labels in display order. Each label must match
		// one of the checks in the handlers character for character, or no code is chosen for it.
		String[] langs = zf.fg("自动检测 中译英 中译日 中译韩 中译法 中译俄 中译西 英译中 日译中 韩译中 法译中 俄译中 西译中", " ");
		xl.j(langs);
		xl.csh(langs);
	}	
	

private void onTranslateClick(View v) {
	String inputText =
		st.bjk(R.id.bjk1).zf();
	final wb webView =
		st.wb(R.id.wb1);
	// map the selected language pair to the translation type code
	if (zf.dy(xl.dqxzxm(), "自动检测")) {
		id = "AUTO";
		}
	// The checks are not chained with else, so every one runs and the last match wins. Labels are
	// distinct, so at most one matches; for example, 中译英 sets id to ZH_CN2EN.
	if (zf.dy(xl.dqxzxm(), "中译英")) {
		id = "ZH_CN2EN";
		}
	if (zf.dy(xl.dqxzxm(), "中译日")) {
		id = "ZH_CN2JA";
		}
	if (zf.dy(xl.dqxzxm(), "中译韩")) {
		id = "ZH_CN2KR";
		}
	if (zf.dy(xl.dqxzxm(), "中译法")) {
		id = "ZH_CN2FR";
		}
	if (zf.dy(xl.dqxzxm(), "中译俄")) {
		id = "ZH_CN2RU";
		}
	if (zf.dy(xl.dqxzxm(), "中译西")) {
		id = "ZH_CN2SP";
		}
	if (zf.dy(xl.dqxzxm(), "英译中")) {
		id = "EN2ZH_CN";
		}
	if (zf.dy(xl.dqxzxm(), "日译中")) {
		id = "JA2ZH_CN";
		}
	if (zf.dy(xl.dqxzxm(), "韩译中")) {
		id = "KR2ZH_CN";
		}
	if (zf.dy(xl.dqxzxm(), "法译中")) {
		id = "FR2ZH_CN";
		}
	if (zf.dy(xl.dqxzxm(), "俄译中")) {
		id = "RU2ZH_CN";
		}
	if (zf.dy(xl.dqxzxm(), "西译中")) {
		id = "SP2ZH_CN";
		}
	// Input equal to the empty string stops here with a message, and no request is made.
	if (zf.dy(inputText, "")) {
		tw.jts("翻译内容不能为空！");
		} else {
		// Parameters are name=value strings; with input hello and 中译英 they read inputtext=hello
		// and type=ZH_CN2EN. The array is final so the Thread below can capture it.
		final String[] params = {"inputtext=" + inputText, "type=" + id};
		gj.xc(new Thread() {
				@Override
				public void run() {
					// The request is made inside the Thread's run(); only the Runnable passed to
					// gj.jmxc touches webView and tw.
					final String response = 
						wl.hq("https://m.youdao.com/translate", params, "utf-8", null, true);
					// cut the translated text out of the returned page
					final String content =
						zf.th(response,  "\"", "");
					// Removing every double quote first lets the marker <p class=tip> match even
					// when the page quotes the attribute. The text between that marker and </ul>
					// is then narrowed to what lies between <li> and </li>.
					final String title =
						zf.qc(content, "<p class=tip>译文</p>", "</ul>");
					final String result =
						zf.qc(title, "<li>", "</li>");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// Success is judged on whether the quote-stripped page contains
								// 译文. The result is then written into wb1 as HTML under a blue 译文
								// heading.
								if (zf.cz(content, "译文")) {
									webView.zfhtml("<h1><font color='blue'>译文: </font></h1><br>" + result);
									} else {
									tw.cts("翻译失败");
								}
							}
						});
				}
			});
	}
}
/**
 * Same steps as onTranslateClick, reached from the floating button instead of an2.
 */
private void onFabClick(View v) {
String inputText =
	st.bjk(R.id.bjk1).zf();
final wb webView =
	st.wb(R.id.wb1);
	if (zf.dy(xl.dqxzxm(), "自动检测")) {
		id = "AUTO";
	}
	if (zf.dy(xl.dqxzxm(), "中译英")) {
		id = "ZH_CN2EN";
	}
	if (zf.dy(xl.dqxzxm(), "中译日")) {
		id = "ZH_CN2JA";
	}
	if (zf.dy(xl.dqxzxm(), "中译韩")) {
		id = "ZH_CN2KR";
	}
	if (zf.dy(xl.dqxzxm(), "中译法")) {
		id = "ZH_CN2FR";
	}
	if (zf.dy(xl.dqxzxm(), "中译俄")) {
		id = "ZH_CN2RU";
	}
	if (zf.dy(xl.dqxzxm(), "中译西")) {
		id = "ZH_CN2SP";
	}
	if (zf.dy(xl.dqxzxm(), "英译中")) {
		id = "EN2ZH_CN";
	}
	if (zf.dy(xl.dqxzxm(), "日译中")) {
		id = "JA2ZH_CN";
	}
	if (zf.dy(xl.dqxzxm(), "韩译中")) {
		id = "KR2ZH_CN";
	}
	if (zf.dy(xl.dqxzxm(), "法译中")) {
		id = "FR2ZH_CN";
	}
	if (zf.dy(xl.dqxzxm(), "俄译中")) {
		id = "RU2ZH_CN";
	}
	if (zf.dy(xl.dqxzxm(), "西译中")) {
		id = "SP2ZH_CN";
	}
	if (zf.dy(inputText, "")) {
		tw.jts("翻译内容不能为空！");
	} else {
		final String[] params = {"inputtext=" + inputText, "type=" + id};
		gj.xc(new Thread() {
				@Override
				public void run() {
					final String response = 
						wl.hq("https://m.youdao.com/translate", params, "utf-8", null, true);
					final String content =
						zf.th(response,  "\"", "");
					final String title =
						zf.qc(content, "<p class=tip>译文</p>", "</ul>");
					final String result =
						zf.qc(title, "<li>", "</li>");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								if (zf.cz(content, "译文")) {
									webView.zfhtml("<h1><font color='blue'>译文: </font></h1><br>" + result);
								} else {
									tw.cts("翻译失败");
								}
							}
						});
				}
			});
	}
}

/**
 * The no-argument form passes this activity and a null view. It runs from onCreate right after
 * setContentView, so the ids looked up belong to the inflated layout.
 */
private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	((Button)findViewById(activity, view, R.id.an2)).setOnClickListener(translateListener);
	final LinearLayout xxbj8 = (LinearLayout)findViewById(activity, view, R.id.xxbj8);
	final TextView wb1 = (TextView)findViewById(activity, view, R.id.wb1);
	((FloatingActionButton)findViewById(activity, view, R.id.fddzan1)).setOnClickListener(fabListener);
	__layoutIsLoaded(activity, view);
}
}
