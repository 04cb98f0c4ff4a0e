/*
 * Renders a table of seven-column rows in a list, one String[] per row, sizing each column and its
 * text from the screen width genislik held statically in AnaEkran. Row 0 is styled as a header,
 * bold at a fixed text size. Other rows get a text size chosen by width. Even positions get a
 * striped background. A row whose first cell equals AnaEkran's bugun is recolored and bolded so it
 * stands out.
 */
package com.miveto.istanbulimsakiyesi2014;

import static com.miveto.istanbulimsakiyesi2014.AnaEkran.bugun;
import static com.miveto.istanbulimsakiyesi2014.AnaEkran.genislik;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Adaptor extends BaseAdapter{
	
    /**
     * Each element is one row, and getView reads indices 0 through 6, so every array must hold at
     * least seven strings or binding throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<String[]> tablo;
    public LayoutInflater inflater;
    public Activity activity;
   

    public Adaptor(Activity a, ArrayList<String[]> listeyiDoldur){
    	inflater=(LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tablo = listeyiDoldur;
        activity=a;
       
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
    public View getView(final int position, View convertView, ViewGroup parent){
    	// A fresh row is inflated on every call and convertView is ignored, so no color, typeface
    	// or background set for an earlier row can leak into this one.
    	final View satir = inflater.inflate(R.layout.hucre, null);
    	
        // The widths set below are fractions of genislik, truncated to int. For genislik 720:
        // column 1 gets 163, columns 2–5 and 7 get 90 each, and column 6 gets 97, plus a left
        // margin of 9. That totals 719, so the row just fits the width.
        TextView textView1=satir.findViewById(R.id.textView1);
        TextView textView2=satir.findViewById(R.id.textView2);
        TextView textView3=satir.findViewById(R.id.textView3);
        TextView textView4=satir.findViewById(R.id.textView4);
        TextView textView5=satir.findViewById(R.id.textView5);
        TextView textView6=satir.findViewById(R.id.textView6);
        TextView textView7=satir.findViewById(R.id.textView7);
        
        //tablo boy dinamik yapıldı
        ((LinearLayout.LayoutParams)textView1.getLayoutParams()).width=(int) (genislik/4.4);
        
        ((LinearLayout.LayoutParams)textView2.getLayoutParams()).width=genislik/8;
        
        ((LinearLayout.LayoutParams)textView3.getLayoutParams()).width=genislik/8;

        ((LinearLayout.LayoutParams)textView4.getLayoutParams()).width=genislik/8;

        ((LinearLayout.LayoutParams)textView5.getLayoutParams()).width=genislik/8;

        ((LinearLayout.LayoutParams)textView6.getLayoutParams()).width=(int) (genislik/7.4);

        ((LinearLayout.LayoutParams)textView7.getLayoutParams()).width=genislik/8;
        
        ((LinearLayout.LayoutParams)textView1.getLayoutParams()).leftMargin=genislik/80;
 
        // kalın yazma
        if(position==0){
        	// Position 0 is the header row. Each column is bolded from textView1's typeface, and
        	// all text is sized at 3% of genislik in pixels, for example 21.6 px at genislik 720.
        	textView1.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView2.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView3.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView4.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView5.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView6.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView7.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
            textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
        	
        }
        else{
            // Data rows use 3% of genislik at widths up to 360 and 4% above it. For example, 360
            // gives 10.8 px and 720 gives 28.8 px.
            if (genislik<=360) {
            	textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
                textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.03));
			}
            else{
            	textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
                textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (genislik *0.04));
            }
        }
 
        // Column i shows element i of this row's array. Row 0's strings are therefore the header
        // labels.
        textView1.setText(tablo.get(position)[0]);
        textView2.setText(tablo.get(position)[1]);
        textView3.setText(tablo.get(position)[2]);
        textView4.setText(tablo.get(position)[3]);
        textView5.setText(tablo.get(position)[4]);
        textView6.setText(tablo.get(position)[5]);
        textView7.setText(tablo.get(position)[6]);
        
        // satır renklendirme
        if(position%2==0)
        	satir.setBackgroundResource(R.drawable.arka3);
        
        //bugünkü günü yeşil ve kalın yapma
        if(textView1.getText().toString().equals(bugun)){
        	// Reached only when the first cell equals bugun. If bugun is null, String.equals
        	// returns false and nothing is highlighted. This runs after the even-row background is
        	// applied, so a highlighted row keeps its stripe.
        	textView1.setTextColor(Color.parseColor("#006837"));
        	textView2.setTextColor(Color.parseColor("#006837"));
        	textView3.setTextColor(Color.parseColor("#006837"));
        	textView4.setTextColor(Color.parseColor("#006837"));
        	textView5.setTextColor(Color.parseColor("#006837"));
        	textView6.setTextColor(Color.parseColor("#006837"));
        	textView7.setTextColor(Color.parseColor("#006837"));

        	// The highlighted row is also bolded, each column again taking textView1's typeface as
        	// the base.
        	textView1.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView2.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView3.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView4.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView5.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView6.setTypeface(textView1.getTypeface(), Typeface.BOLD);
            textView7.setTypeface(textView1.getTypeface(), Typeface.BOLD);
        }
 
        return satir;
    }
}
