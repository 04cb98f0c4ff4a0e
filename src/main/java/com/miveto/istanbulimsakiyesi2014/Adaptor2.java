/*
 * Shows a single column of time strings in "HH:mm" form, one per row, sized from AnaEkran's
 * genislik. When the row selected in AnaEkran's tarih spinner has a first cell equal to bugun, the
 * entries at pozisyon and pozisyon+1 are highlighted. In that case, tapping a row at or after
 * pozisyon toasts the hours and minutes left until its time, and tapping an earlier row toasts the
 * gecmis string. Rows of any other selected date get no click handler.
 */
package com.miveto.istanbulimsakiyesi2014;

import static com.miveto.istanbulimsakiyesi2014.AnaEkran.bugun;
import static com.miveto.istanbulimsakiyesi2014.AnaEkran.genislik;
import static com.miveto.istanbulimsakiyesi2014.AnaEkran.tarih;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Adaptor2 extends BaseAdapter {

	public ArrayList<String> tablo;
	public LayoutInflater inflater;
	/**
	 * Index of the first highlighted entry. A value of -1 disables both the highlight and the
	 * remaining-time handler.
	 */
	public int pozisyon;
	public Activity activity;

	public Adaptor2(Activity a, ArrayList<String> listeyiDoldur, int poz) {
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tablo = listeyiDoldur;
		pozisyon = poz;
		activity = a;
	}

	@Override
	public int getCount() {
		return tablo.size();
	}

	@Override
	public Object getItem(int position) {
		return tablo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call, so the listener and styling never carry over from a
		// reused view.
		View satir = inflater.inflate(R.layout.hucre2, null);
		final TextView yazi = satir.findViewById(R.id.textView1);

		// The text is 5% of genislik up to 360 and 7% above it, since both remaining branches use
		// the same factor. For example, 480 gives 33.6 px.
		if (genislik <= 360) {
			yazi.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik * 0.05));
		} else if (genislik <= 480) {
			yazi.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik * 0.07));
		} else
			yazi.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik * 0.07));

		yazi.setText(tablo.get(position));

		// The pozisyon != -1 guard matters here: with pozisyon -1, position 0 would equal
		// pozisyon+1 and be highlighted.
		if ((position == pozisyon || position == pozisyon + 1)
				&& AnaEkran.tablo.get(tarih.getSelectedItemPosition())[0].equals(bugun)
				&& pozisyon != -1) {
			yazi.setTextColor(Color.parseColor("#006837"));

			yazi.setTypeface(yazi.getTypeface(), Typeface.BOLD);
		}
		// kalan zamani gosterme
		if (position >= pozisyon && AnaEkran.tablo.get(tarih.getSelectedItemPosition())[0].equals(bugun) && pozisyon != -1) {
			// Entries are treated as pairs. An odd position counts down to its own time, and an
			// even position counts down to the following entry's time.
			satir.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SimpleDateFormat s = new SimpleDateFormat("HH:mm",Locale.getDefault()); // Hour in 24 hour format
					int toplamdakika;
					String mesaj = "";
					String dk, sa;
					String saat = s.format(new Date());
					// Current wall-clock time as minutes since midnight, for example 18:30 gives
					// 1110.
					int simdi = Integer.valueOf(saat.split(":")[0])
									* 60 + Integer.valueOf(saat.split(":")[1]);
					// veya sonraki ogunden, o anki zamani cıkar
					if (position % 2 == 1)
						toplamdakika = Integer.valueOf(yazi.getText().toString().split(":")[0]) * 60
								+ Integer.valueOf(yazi.getText().toString().split(":")[1]) - simdi;
					else
						toplamdakika = Integer.valueOf(tablo.get(position + 1).split(":")[0])* 60
								+ Integer.valueOf(tablo.get(position + 1).split(":")[1]) - simdi;

					// Integer division splits the minutes. Target 20:15 (1215) minus 1110 gives
					// 105, shown as 1 hour 45 minutes. A time already passed yields negative
					// parts, for example -75 shows as -1 and -15.
					sa = String.valueOf(toplamdakika / 60);
					dk = String.valueOf(toplamdakika % 60);
					mesaj = sa + " " + activity.getString(R.string.kalansaat) + " " + dk + " " + activity.getString(R.string.kalandakika);
					// The message is built from string resources, so the hour and minute labels
					// follow the app's locale.
					Toast.makeText(activity, activity.getString(R.string.kalanzaman) + ": " + mesaj, Toast.LENGTH_SHORT).show();
				}
			});
			// kalan zamani goterme bitti
		} else if (AnaEkran.tablo.get(tarih.getSelectedItemPosition())[0].equals(bugun)) {
			// Today's rows before pozisyon get a toast with the gecmis string instead of a
			// countdown.
			satir.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(activity, activity.getString(R.string.gecmis),
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		// For any date other than bugun, the row is returned without a click listener.
		return satir;
	}
}
