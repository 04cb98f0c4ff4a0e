/*
 * Robolectric tests that start AnaEkran through the package's launch intent. They check the
 * monthly list, the highlighting of the next prayer time in the daily list, and the toast shown
 * when a row is clicked. gunSec fixes the clock by changing the JVM-wide default time zone and by
 * writing the static AnaEkran.bugun; it then selects a spinner row and runs the main looper.
 * geriAl restores the zone after each test.
 */
package com.miveto.istanbulimsakiyesi2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnaEkranTest {

	private static final int YESIL = Color.parseColor("#006837");
	/**
	 * Captured when the instance is created, before any test changes the default zone.
	 */
	private final TimeZone eskiSaatDilimi = TimeZone.getDefault();
	private AnaEkran ekran;

	@Before
	public void baslat() {
		Intent baslat = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.miveto.istanbulimsakiyesi2014");
		// Confirms that the manifest's launcher entry points at AnaEkran.
		assertEquals(AnaEkran.class.getName(), baslat.getComponent().getClassName());
		ekran = Robolectric.buildActivity(AnaEkran.class, baslat).setup().get();
	}

	@After
	public void geriAl() {
		TimeZone.setDefault(eskiSaatDilimi);
	}

	@Test
	public void tabloGosterilir() {
		ListView aylik = ekran.findViewById(R.id.aylik);
		assertEquals(31, aylik.getCount());
		TextView baslik = aylik.getChildAt(0).findViewById(R.id.textView1);
		assertEquals("TARİH", baslik.getText().toString());
		assertTrue(kalin(baslik));
		View gun = aylik.getChildAt(1);
		assertEquals("28.06.2014", yazi(gun, R.id.textView1));
		assertEquals("22:40", yazi(gun, R.id.textView7));
		// The pixel width depends on the screen set by the @Config qualifiers.
		assertEquals(163, ((LinearLayout.LayoutParams) gun.findViewById(R.id.textView1).getLayoutParams()).width);

		// Rows are only restyled once the adapter is notified and the looper runs the rebind; row
		// 2 holds 29.06.2014.
		AnaEkran.bugun = "29.06.2014";
		((BaseAdapter) aylik.getAdapter()).notifyDataSetChanged();
		ShadowLooper.idleMainLooper();
		TextView bugunku = aylik.getChildAt(2).findViewById(R.id.textView5);
		assertEquals(YESIL, bugunku.getCurrentTextColor());
		assertTrue(kalin(bugunku));
		assertFalse(kalin((TextView) aylik.getChildAt(1).findViewById(R.id.textView5)));
	}

	@Test
	public void gunSecilirSiradakiVakitVurgulanir() throws Exception {
		// Row 3 is today, the clock reads 12:00 and row 3 is selected; 12 children are six names
		// each followed by its time.
		ListView gunluk = gunSec(3, 12 * 60, 3);
		assertEquals(12, gunluk.getCount());
		assertEquals("İMSAK", yazi(gunluk.getChildAt(0), R.id.textView1));
		assertEquals("03:26", yazi(gunluk.getChildAt(1), R.id.textView1));
		// 12:00'de sıradaki vakit ÖĞLE (13:13)
		assertEquals("ÖĞLE", yazi(gunluk.getChildAt(4), R.id.textView1));
		assertTrue(yesil(gunluk.getChildAt(4)));
		assertTrue(yesil(gunluk.getChildAt(5)));
		assertFalse(yesil(gunluk.getChildAt(3)));
		assertFalse(yesil(gunluk.getChildAt(6)));

		// bugün olmayan gün: vurgu yok, tıklanmaz
		gunluk = gunSec(3, 12 * 60, 2);
		assertEquals("05:28", yazi(gunluk.getChildAt(3), R.id.textView1));
		for (int i = 0; i < gunluk.getChildCount(); i++) {
			assertFalse(yesil(gunluk.getChildAt(i)));
			assertFalse(gunluk.getChildAt(i).hasOnClickListeners());
		}
	}

	@Test
	public void tiklananVakteKalanZamanGosterilir() throws Exception {
		ListView gunluk = gunSec(3, 12 * 60, 3);
		// Child 5 is the 13:13 time, 73 minutes after 12:00; child 1 is 03:26, already passed.
		gunluk.getChildAt(5).performClick();
		assertEquals("Kalan zaman: 1 saat 13 dakika", ShadowToast.getTextOfLatestToast());
		gunluk.getChildAt(6).performClick();
		assertEquals("Kalan zaman: 5 saat 12 dakika", ShadowToast.getTextOfLatestToast());
		gunluk.getChildAt(1).performClick();
		assertEquals("Bu vakit geçti", ShadowToast.getTextOfLatestToast());

		// bütün vakitler geçmişse her tıklama geçti der
		gunluk = gunSec(2, 23 * 60, 2);
		for (int i = 0; i < gunluk.getChildCount(); i++) {
			ShadowToast.reset();
			gunluk.getChildAt(i).performClick();
			assertEquals("Bu vakit geçti", ShadowToast.getTextOfLatestToast());
		}
	}

	// Saati (günün dakikası) saat dilimiyle ayarlar, bugunSatiri satırını bugün sayar, satir satırını tarih'te seçer.
	private ListView gunSec(int bugunSatiri, int dakika, int satir) throws InterruptedException {
		// Near the end of a minute it waits, so the minute used for fark does not roll over before
		// the activity reads the clock.
		if (System.currentTimeMillis() / 1000 % 60 > 50)
			Thread.sleep(10000);
		// UTC minute of day plus fark equals dakika, modulo 1440. For example, at UTC 09:30 (570)
		// with dakika 720, fark is 150, giving GMT+02:30 and a local 12:00. floorMod keeps fark
		// between 0 and 1439.
		int fark = Math.floorMod(dakika - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", fark / 60, fark % 60)));
		AnaEkran.bugun = AnaEkran.tablo.get(bugunSatiri)[0];
		AnaEkran.tarih.setSelection(satir);
		// Runs the pending selection callback, so gunluk already has its new adapter when it is
		// returned.
		ShadowLooper.idleMainLooper();
		return ekran.findViewById(R.id.gunluk);
	}

	private static String yazi(View satir, int id) {
		return ((TextView) satir.findViewById(id)).getText().toString();
	}

	private static boolean yesil(View satir) {
		TextView yazi = satir.findViewById(R.id.textView1);
		// Only the name/time text, textView1, is checked, and it must be both green and bold.
		return yazi.getCurrentTextColor() == YESIL && kalin(yazi);
	}

	private static boolean kalin(TextView yazi) {
		return (yazi.getTypeface().getStyle() & Typeface.BOLD) != 0;
	}
}
