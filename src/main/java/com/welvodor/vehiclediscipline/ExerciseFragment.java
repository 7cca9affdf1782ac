/*
 * Builds an exercise screen from a string-array resource whose name arrives in the fragment
 * arguments under "exercise". Element 0 becomes a description, element 1 names a raw sound that
 * the play button hands to the application's MyAudio object, and each element from index 2 on is
 * split on "|" into a two-cell row. Element 2 is also looked up as a drawable name. All views are
 * built in code and appended, in the order created, to the linearLayout1 container of the inflated
 * reading layout.
 */
package com.welvodor.vehiclediscipline;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ExerciseFragment extends Fragment {
	
	/**
	 * Static, so every instance shares these values, and each call to onCreateView overwrites
	 * them.
	 */
	static int pic_resID;
	static int reading_resID;
	private LinearLayout myLInearLayout, FirstLInearLayout, LanguageHelpLInearLayout;
	private ImageView myImage, ReadingImage, ReadingImage2;
	private TextView TV_Name, firstValue, secondValue, ReadingTitle, ReadingDes, MainTitle, MainDes;
	private Button valueB;
	/**
	 * Flips once per row in the loop to decide which rows get a bottom margin; it is an instance
	 * field not reset between calls, so a repeated onCreateView continues from the last state.
	 */
	private boolean spacing_condition = false;
	MediaPlayer mediaPlayer;
	
	
	public ExerciseFragment() {
		mediaPlayer = null;
    }
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument is the name of an array resource; getIdentifier returns 0 when no array of
        // that name exists, and getStringArray below then throws Resources.NotFoundException.
        final String pd = getArguments().getString("exercise");
        Typeface typeFace = null;
        final Context ct = getActivity().getApplicationContext();
        reading_resID = ct.getResources().getIdentifier(pd, "array", ct.getPackageName());	
        View rootView = inflater.inflate(R.layout.reading, null);
        
       
    	// If the asset cannot be loaded, the exception is only printed and typeFace stays null,
    	// which is then passed as-is to every TextView below.
    	try  {
	    	typeFace = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
	    }
	    catch (Exception e) {
	    	e.printStackTrace();
	    }
        
       	
            // Indexes 0, 1 and 2 are read directly, so an array with fewer than three elements
            // throws ArrayIndexOutOfBoundsException.
            final String[] unitArray = getActivity().getApplicationContext().getResources().getStringArray(reading_resID);
            
            // getIdentifier yields 0 when element 2 does not name a drawable.
            pic_resID = ct.getResources().getIdentifier(unitArray[2], "drawable", ct.getPackageName());

            LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(
            		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        
            /*************** Add second linear layout ******************/
           
            myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);    
            FirstLInearLayout = new LinearLayout(getActivity());
           	FirstLInearLayout.setId(6);
           	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
        
    		myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
    		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
    		
    		ReadingImage = new ImageView(ct) ;
    		ReadingImage2 = new ImageView(ct) ;
    	
    		LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		ReadingImage.setLayoutParams(params11);
    		
    		ReadingImage.setId(7);
    		ReadingImage.setPadding(15, 0, 15, 15);
    		ReadingImage.setLeft(3);
    		ReadingImage.setImageResource(R.drawable.exercise);
    		
    		ReadingDes = new TextView(getActivity());
    		ReadingDes.setText(unitArray[0]);
    		ReadingDes.setId(5);
    		ReadingDes.setLayoutParams(params11);
    		ReadingDes.setTextSize(18);
    		ReadingDes.setPadding(25, 0, 10, 30);
    		ReadingDes.setTypeface(typeFace);
    		
    		//My LInear layout for listening part 
    		LinearLayout ml = new LinearLayout(getActivity());
    		ml.setId(6);
    		ml.setOrientation(LinearLayout.HORIZONTAL);
    		// First Image
    		ImageView Img = new ImageView(ct) ;
    		
    		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		Img.setLayoutParams(params1);
    		
    		Img.setId(7);
    		Img.setPadding(15, 0, 15, 0);
    		Img.setLeft(3);
    		Img.setBackgroundResource(R.drawable.speak_btn_pressed);
    		Img.setImageResource(R.drawable.speak);


            // The sound resource is resolved on every click, not once at creation; an ID of 0
            // means no raw resource carries that name, so only a toast is shown. The duration
            // literals 1 and 0 match Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
            Img.setOnClickListener( new OnClickListener(){
            		@Override
            		public void onClick(View v){
            			final int musicID = getResources().getIdentifier(unitArray[1], "raw", getActivity().getPackageName());
            			if(musicID == 0) {
            				Toast.makeText(v.getContext(), "Sound Missing!", 1).show();
            			}else{
            				try
            				{
            					// The cast requires the application object to be a MyAudio; if it
            					// is not, the ClassCastException falls to the generic catch and
            					// shows the error toast.
            					Toast.makeText(v.getContext(), "Please wait!", 0).show(); 
            					((MyAudio)getActivity().getApplication()).methodStartingPlayback(musicID);
            				}
							catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(v.getContext(), "Error!", 1).show(); 
						} 
						catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(v.getContext(), "Error!", 1).show(); 
						}
            			}
	      		}

            });

            // Stop button
    		ImageView Img1 = new ImageView(ct);
    		
    		LinearLayout.LayoutParams params1S = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		Img1.setLayoutParams(params1S);
    		
    		Img1.setId(7);
    		Img1.setPadding(15, 0, 15, 0);
    		Img1.setLeft(3);
    		Img1.setBackgroundResource(R.drawable.stop_btn_pressed);
    		Img1.setImageResource(R.drawable.stop);

    		// Stopping goes through the application object rather than this fragment, so it
    		// reaches playback started from the play button; failures are printed and no toast is
    		// shown.
    		Img1.setOnClickListener( new OnClickListener(){
	          		@Override
	          		public void onClick(View v){
	          			try  
	          			{   
	          				((MyAudio)getActivity().getApplication()).StopMyAudio();
	          			}
	          			catch (IllegalStateException e)
	          			{
	          				mediaPlayer = null;
	          				e.printStackTrace();
	          			} 
	          			catch (Exception e)
	          			{
	          				mediaPlayer = null;
	          				e.printStackTrace();
	          			} 
      	
	          		}
	
	          });

    		
    		
    		
            // Adding order sets the layout: exercise icon, play button and stop button side by
            // side in one horizontal row, then the description on its own line below.
            ml.addView(ReadingImage);
            ml.addView(Img);
            ml.addView(Img1);
            
            myLInearLayout.addView(ml);
            myLInearLayout.addView(ReadingDes);
            
            /************** Add other linear layout**********************/
    	   
            for(int i=2; i<unitArray.length ;i++)
            {
            	FirstLInearLayout = new LinearLayout(getActivity());
            	FirstLInearLayout.setId(6);
            	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
            
        		// findViewById returns the same container on every pass, so all rows land in one
        		// vertical list.
        		myLInearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout1);    
        		LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(
                		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            	
        		myLInearLayout.setOrientation(LinearLayout.VERTICAL);

        		
        		myImage = new ImageView(ct) ;
        		
        		LinearLayout.LayoutParams params11S = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        		myImage.setLayoutParams(params11S);
        		myImage.getLayoutParams().height = 40;
        		myImage.getLayoutParams().width = 40;

        		myImage.setImageResource(R.drawable.starflower);
        		myImage.setId(7);
        		myImage.setPadding(15, 5, 5, 5);

        		
        		
        		// The pipe is escaped because split takes a regex where a bare | means
        		// alternation; "A|B" gives cells {"A","B"}. An element without a pipe gives one
        		// cell, and cells[1] below then throws ArrayIndexOutOfBoundsException.
        		final String[] cells = unitArray[i].toString().split("\\|");       		
        		
         		LinearLayout.LayoutParams params1_1 = new LinearLayout.LayoutParams(
                		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        		
        		TV_Name= new TextView(getActivity());
        		// Html.fromHtml lets the array text carry simple markup such as bold or line
        		// breaks.
        		TV_Name.setText(Html.fromHtml(cells[0]));
        		TV_Name.setId(3);
        		TV_Name.setLayoutParams(params1_1);
        		TV_Name.setTextSize(18);
        		TV_Name.setTypeface(typeFace);
        		// The first cell gets a fixed width of 180 pixels so the first cells line up from
        		// row to row.
        		TV_Name.getLayoutParams().width = 180;
        		TV_Name.setGravity(Gravity.CENTER);
        		       
        		firstValue = new TextView(getActivity());
        		firstValue.setText(Html.fromHtml(cells[1]));
        		firstValue.setId(5);
        		// params_1 uses FILL_PARENT width, so the second cell takes the rest of the row
        		// beside the fixed-width first cell.
        		firstValue.setLayoutParams(params_1);
        		firstValue.setTextSize(18);
        		firstValue.setPadding(5, 0, 5, 5);
        		firstValue.setTypeface(typeFace);
        		
        		LinearLayout.LayoutParams params1_22 = new LinearLayout.LayoutParams(
                		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        		params1_22.bottomMargin = 30;
            	// Trace: at i=2 the flag is false, so it becomes true and no margin is set; at i=3
            	// it is true, so the row gets the 30-pixel bottom margin and the flag resets. The
            	// gap therefore follows every second row.
            	if(spacing_condition==false){
            		spacing_condition=true;
            	}else{
            		FirstLInearLayout.setLayoutParams(params1_22);
            		spacing_condition=false;
            	}
                
                
                FirstLInearLayout.addView(TV_Name);
                FirstLInearLayout.addView(firstValue);
  
                
                myLInearLayout.addView(FirstLInearLayout);
            }
            
		return rootView;
    }
}
