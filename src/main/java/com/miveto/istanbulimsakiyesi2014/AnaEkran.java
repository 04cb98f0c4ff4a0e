/*
 * Loads the prayer-time table from a string resource, shows every row in the monthly list and one
 * chosen day in the daily list, and picks today's row in the date spinner. Each resource line is
 * split on spaces into a date followed by six times, with row 0 holding the header names. The
 * spinner's listener rebuilds the daily list as name/time pairs, and it finds the first time still
 * ahead of the clock. The static fields are shared with other classes that read them.
 */
package com.miveto.istanbulimsakiyesi2014;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Ana ekran: tarih seçilir, seçilen günün vakitleri üstte, bütün imsakiye altta listelenir.
 */
public class AnaEkran extends Activity {

	/**
	 * Row 0 is the header; every row needs at least seven tokens, since the listener reads columns
	 * 1 to 6.
	 */
	public static ArrayList<String[]> tablo;
	public static String bugun;
	public static int genislik;
	public static Spinner tarih;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_ekran);

		genislik = getResources().getDisplayMetrics().widthPixels;
		// Formatted once in onCreate and compared as text against the first column, so it must
		// match the resource's dd.MM.yyyy form.
		bugun = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());

		// her satır: tarih ve altı vakit, ilk satır başlık
		tablo = new ArrayList<String[]>();
		ArrayList<String> tarihler = new ArrayList<String>();
		for (String satir : getResources().getStringArray(R.array.imsakiye)) {
			String[] gun = satir.split(" ");
			tablo.add(gun);
			tarihler.add(gun[0]);
		}

		final ListView gunluk = findViewById(R.id.gunluk);
		((ListView) findViewById(R.id.aylik)).setAdapter(new Adaptor(this, tablo));

		tarih = findViewById(R.id.tarih);
		// Index 0 is the header's first token, so spinner positions match tablo rows.
		tarih.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tarihler));
		tarih.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// vakit adı ve saati sırayla, pozisyon: henüz gelmemiş ilk vaktin adı
				ArrayList<String> liste = new ArrayList<String>();
				int pozisyon = -1;
				String saat = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
				for (int i = 1; i < 7; i++) {
					// Plain string comparison works because both sides are zero-padded HH:mm, and
					// an equal minute counts as passed. At 12:00 with times 03:26, 05:28, 13:13,
					// the third time is the first later one; liste then holds 4 entries, so
					// pozisyon is 4, the index of that time's name. If no time is later, it stays
					// -1.
					if (pozisyon == -1 && tablo.get(position)[i].compareTo(saat) > 0)
						pozisyon = liste.size();
					liste.add(tablo.get(0)[i]);
					liste.add(tablo.get(position)[i]);
				}
				// AnaEkran.this is needed because this here is the anonymous listener.
				gunluk.setAdapter(new Adaptor2(AnaEkran.this, liste, pozisyon));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// bugün tabloda yoksa ilk gün
		int bugunSatiri = tarihler.indexOf(bugun);
		// A missing date (-1) or the header (0) falls back to row 1, the first day. Making the
		// selection also fires the listener, which fills the daily list.
		tarih.setSelection(bugunSatiri > 0 ? bugunSatiri : 1);
	}
}
